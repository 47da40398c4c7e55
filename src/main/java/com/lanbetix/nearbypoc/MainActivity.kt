package com.lanbetix.nearbypoc

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {


    private val listItems = ArrayList<String>()



    private val handler = Handler()
    /**
     * Reposts itself every 3000 ms. onResume starts the cycle and onPause removes it, so the
     * polling only runs while the activity is in the foreground.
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
    }

    override fun onResume() {
        super.onResume()
        handler.post(runnableCode);
    }

    override fun onPause() {
        handler.removeCallbacks(runnableCode)
        super.onPause()
    }

    private fun populateUiLogs() {
        lifecycleScope.launch {
        }
    }


}
