package com.britevel.jisucle.clear

import android.view.View

// Makes the view clickable again once the click delay has passed.
class EnableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
