/*
 * Shows a static FAQ screen through data binding, with a back button that finishes the activity.
 */
package com.lanbetix.nearbypoc.ui.faq

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.ActivityFrequentlyAskedQuestionsBinding

/**
 * Frequently asked questions; the questions and answers are in the layout.
 */
class FaqActivity : AppCompatActivity() {

    lateinit var binding: ActivityFrequentlyAskedQuestionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView both inflates the layout and installs it, so binding must be assigned
        // before btnBack is read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frequently_asked_questions)
        binding.btnBack.setOnClickListener { finish() }
    }
}
