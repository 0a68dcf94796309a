/*
 * Sets up the activity's screen: it inflates a data binding, sets its OTP input to six digits and
 * shows the binding's root view.
 */
package com.zenmefen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ui.binding.OtpBindingBase

class SplashNew : AppCompatActivity() {

    lateinit var binding: OtpBindingBase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No parent is given and nothing is attached here, so setContentView below is what puts
        // the root on screen.
        binding = DataBindingUtil.inflate<OtpBindingBase>(layoutInflater, 2131558481, null, false, null)

        binding.otpInput.length = 6
        binding.otpInput.refresh()
        binding.otpInput.setOtpListener { }


        val parentLayout: View = binding.root
        setContentView(parentLayout)

    }
}
