/*
 * Bottom sheet that shows a count and a scrolling list of the UserBean records handed to
 * newInstance. The list is kept in the users field; onCreateView binds its size to the layout's
 * userCount variable and gives the same list to the nested Adapter. The Adapter fills one row per
 * user with the name, employee id and location.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.RowUserlistBinding
import com.lanbetix.nearbypoc.databinding.UserlistsBottomsheetBinding
import com.lanbetix.nearbypoc.ui.models.UserBean
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment

/**
 * Lists the people met today with their count.
 */
class UserListsBottomSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding: UserlistsBottomsheetBinding
    /**
     * Starts empty, so a sheet made without newInstance shows a count of 0 and no rows.
     */
    var users: ArrayList<UserBean> = ArrayList()

    companion object {
        fun newInstance(list: ArrayList<UserBean>): UserListsBottomSheet {
            val fragment = UserListsBottomSheet()
            // The caller's list is kept as the same reference, so later changes to it show up in
            // the next onCreateView.
            fragment.users = list
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.userlists_bottomsheet, container, false)
        binding.userCount = users.size
        // Forces the userCount binding to apply now rather than on the next frame, so the count is
        // already set when the view is first drawn.
        binding.executePendingBindings()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = Adapter(users)
        return binding.root
    }

    class Adapter(private val items: List<UserBean>) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        /**
         * Inflates with the parent's context so each row takes on the sheet's theme; attachToRoot
         * is false because RecyclerView attaches rows itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(RowUserlistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Null fields of a UserBean show up as empty text in their row.
            val user = items[position]
            holder.binding.tvName.text = user.name
            holder.binding.tvEmployeeId.text = user.employeeId
            holder.binding.tvLocation.text = user.location
        }

        class ViewHolder(val binding: RowUserlistBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
