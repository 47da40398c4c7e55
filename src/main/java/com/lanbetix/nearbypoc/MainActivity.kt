/*
 * Shows the stored proximity records in a list that refreshes every 3 seconds while the activity
 * is in the foreground. onCreate binds listItems to an ArrayAdapter on the ListView. onResume
 * starts a self-reposting runnable and onPause removes it, so polling stops in the background.
 * Each tick reads all records on the IO dispatcher, then rebuilds listItems on the main thread and
 * notifies the adapter.
 */
package com.lanbetix.nearbypoc

import android.os.Bundle
import android.os.Handler
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lanbetix.nearbypoc.storage.ReddyDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

class MainActivity : AppCompatActivity() {


    /**
     * The adapter holds this same list, so it is changed only on the main thread and each change
     * is followed by notifyDataSetChanged.
     */
    private val listItems = ArrayList<String>()
    private lateinit var adapter: ArrayAdapter<String>


    private val handler = Handler()
    /**
     * Reposts itself after every run, so a single post starts a 3000 ms cycle that lasts until
     * removeCallbacks.
     */
    val runnableCode:Runnable = object:Runnable{
        override fun run() {
            populateUiLogs()
            handler.postDelayed(this, 3000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, listItems)
        val logsList = findViewById<ListView>(R.id.logs_list)
        logsList.adapter = adapter
        // "Please wait…" shows only while there is nothing to list.
        logsList.emptyView = findViewById(R.id.tv_please_wait)
    }

    override fun onResume() {
        super.onResume()
        handler.post(runnableCode);
    }

    override fun onPause() {
        // Drops the pending tick; a coroutine that has already launched can still finish and
        // update the list.
        handler.removeCallbacks(runnableCode)
        super.onPause()
    }

    /** Lists the stored proximity records, newest first, read off the main thread. */
    private fun populateUiLogs() {
        lifecycleScope.launch {
            val records = withContext(Dispatchers.IO) {
                ReddyDataBase(applicationContext).recordDao().getAll()
            }
            val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            // lifecycleScope.launch runs on the main dispatcher, so the list is cleared and
            // refilled only after the IO read returns.
            listItems.clear()
            records.mapTo(listItems) { "${it.device_id}  ${it.distance} m  ${format.format(it.recordedOn)}" }
            adapter.notifyDataSetChanged()
        }
    }


}
