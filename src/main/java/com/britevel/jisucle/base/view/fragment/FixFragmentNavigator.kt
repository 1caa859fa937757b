/*
 * Navigation back end that hides and shows cached fragments rather than replacing them. navigate
 * and popBackStack each build a transaction, commit it at once and only then update the navigator
 * state, so the back stack that navigation sees matches the fragment on screen. Both return
 * without doing anything once the manager has saved its state.
 */
package com.britevel.jisucle.base.view.fragment

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * A FragmentNavigator that hides and shows the fragments it has created instead of replacing and
 * recreating them; each destination's fragment is kept under the destination id as its tag.
 */
@Navigator.Name("fixFragment")
class FixFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        if (manager.isStateSaved) return
        for (entry in entries) {
            val destination = entry.destination as Destination
            val transaction = manager.beginTransaction()
            // Hides whichever fragment is current; commitNow on the previous pass made the last
            // one added current.
            manager.primaryNavigationFragment?.let { transaction.hide(it) }
            var fragment = manager.findFragmentByTag(destination.id.toString())
            if (fragment == null) {
                fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
                fragment.arguments = entry.arguments
                transaction.add(containerId, fragment, destination.id.toString())
            } else {
                // A reused fragment keeps its old arguments; entry.arguments apply only when it is
                // first created.
                transaction.show(fragment)
            }
            transaction.setPrimaryNavigationFragment(fragment)
            transaction.setReorderingAllowed(true)
            transaction.commitNow()
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (manager.isStateSaved) return
        val backStack = state.backStack.value
        // E.g. stack [A, B, C] popping to B: index 1, B and C are hidden, A is shown and made
        // primary.
        val index = backStack.indexOf(popUpTo)
        val transaction = manager.beginTransaction()
        // Fragments are only hidden, so they stay in the manager under their tags and navigate
        // shows them again later.
        backStack.drop(index).forEach { entry ->
            manager.findFragmentByTag(entry.destination.id.toString())?.let { transaction.hide(it) }
        }
        backStack.getOrNull(index - 1)?.let { entry ->
            manager.findFragmentByTag(entry.destination.id.toString())?.let {
                transaction.show(it)
                transaction.setPrimaryNavigationFragment(it)
            }
        }
        transaction.commitNow()
        state.pop(popUpTo, savedState)
    }
}
