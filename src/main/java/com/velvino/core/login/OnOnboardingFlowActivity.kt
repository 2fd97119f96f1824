package com.velvino.core.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The step after a new sign-in: the reader completes the profile (name and the contact not used
 * to sign up) in CreateProfileFragment; closing it ends the flow and returns to the login screen.
 */
class OnOnboardingFlowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is CreateProfileFragment && !isChangingConfigurations) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }, false)
        if (savedInstanceState == null) {
            CreateProfileFragment().show(supportFragmentManager, "create_profile")
        }
    }
}
