/*
 * Hosts the sign-in navigation graph and closes itself once a customer exists. onCreate clears the
 * stored sign-in username and starts the graph at the login screen. onResume checks SessionStore2
 * each time the activity comes back to the foreground, and finishes with RESULT_OK if a customer
 * is present.
 */
package com.zenmefen.auth.views

import android.app.Activity
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        SessionStore.getInstance().setSigninUsername("")
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_auth) as NavHostFragment
        val inflater =  navHostFragment.navController.navInflater
        // The graph is inflated in code rather than from the layout so that its start destination
        // can receive a bundle. fromCheckout is put into that bundle only when the launching
        // intent carries checkout set to true.
        val graph = inflater.inflate(R.navigation.nav_graph_auth)
        val bundle = Bundle()
        if (intent.getBooleanExtra("checkout", false)) {
            bundle.putBoolean("fromCheckout", true)
        }
        graph.setStartDestination(R.id.loginFragment)
        navHostFragment.navController.setGraph(graph, bundle)
    }

    override fun onResume() {
        super.onResume()
        if (SessionStore2.getInstance().hasCustomer()) {
            this.setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
