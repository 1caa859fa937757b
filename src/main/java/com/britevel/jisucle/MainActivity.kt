/*
 * Sets up navigation for the app's screens. initData gets the NavController from the
 * NavHostFragment, registers a FixFragmentNavigator and then loads the nav_main graph. listener
 * then keeps the bottom bar and the back button in step with that controller, so initData must run
 * first because navController is lateinit.
 */
package com.britevel.jisucle

import android.content.Context

import androidx.activity.addCallback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.base.view.fragment.FixFragmentNavigator
import com.britevel.jisucle.databinding.ActivityMainBinding

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    private lateinit var navController: NavController

    override fun initData() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        // Registered before setGraph so the graph's destinations can resolve it when the graph is
        // set.
        navController.navigatorProvider.addNavigator(
            FixFragmentNavigator(
                this,
                navHostFragment.childFragmentManager,
                navHostFragment.id
            )
        )
        navController.setGraph(R.navigation.nav_main)
    }

    override fun listener() {
        // Starts disabled. The destination listener enables it everywhere except clearFragment,
        // where back falls through to the default dispatcher behaviour.
        val back = onBackPressedDispatcher.addCallback(this, false) { navController.popBackStack() }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNav.menu.findItem(destination.id).isChecked = true
            back.isEnabled = destination.id != R.id.clearFragment
        }
        binding.bottomNav.setOnItemSelectedListener {
            // Choosing clearFragment pops the top entry instead of pushing another copy. Returning
            // true lets the bar show the item as selected.
            if (it.itemId == R.id.clearFragment) navController.popBackStack() else navController.navigate(it.itemId)
            true
        }
    }
}
