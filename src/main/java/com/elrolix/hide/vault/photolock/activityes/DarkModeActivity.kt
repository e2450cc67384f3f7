/*
 * Lets the user pick a light, dark or system theme and applies it. init marks the option matching
 * the current night flag, and clicks on the three labels move the visible check mark. Save reads
 * which mark is visible, sets AppCompat's default night mode and stores it under NIGHT_MODE. The
 * visibility of the check marks is the only record of the pending choice.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.elrolix.hide.vault.photolock.databinding.ActivityDarkModeBinding
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper

class DarkModeActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding : ActivityDarkModeBinding
    @SuppressLint("MissingInflatedId", "UseSwitchCompatOrMaterialCode")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDarkModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    // checking mode to set defualt mode
    private fun init() {
        binding.txtLight.setOnClickListener(this)
        binding.txtDark.setOnClickListener(this)
        binding.txtSystem.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        // The configuration reports the effective night state, so an earlier follow-system choice
        // shows here as Light or Dark. Default is marked only when the flag is undefined, and an
        // empty result leaves the marks as the layout set them.
        if (checkMode() == "Yes") {
            binding.imgDark.visibility = View.VISIBLE
            binding.imgLight.visibility = View.INVISIBLE
            binding.imgDefault.visibility = View.INVISIBLE
        } else if (checkMode() == "No") {
            binding.imgLight.visibility = View.VISIBLE
            binding.imgDark.visibility = View.INVISIBLE
            binding.imgDefault.visibility = View.INVISIBLE
        } else if (checkMode() == "Default") {
            binding.imgDefault.visibility = View.VISIBLE
            binding.imgDark.visibility = View.INVISIBLE
            binding.imgLight.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Saving does not finish the activity; it only applies the mode, stores it and sets the
        // result.
        if (v == binding.btnSave) {
            if (binding.imgLight.visibility == View.VISIBLE) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else if (binding.imgDark.visibility == View.VISIBLE) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                // Reached whenever neither Light nor Dark is marked, including when no mark is
                // visible at all.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            // Stored so that MyApplication applies it again at the next start.
            PreferenceHelper.setIntValue(this, "NIGHT_MODE", AppCompatDelegate.getDefaultNightMode())
            setResult(RESULT_OK)
        } else if (v == binding.txtLight) {
            binding.imgLight.visibility = View.VISIBLE
            binding.imgDark.visibility = View.INVISIBLE
            binding.imgDefault.visibility = View.INVISIBLE
        } else if (v == binding.txtDark) {
            binding.imgDark.visibility = View.VISIBLE
            binding.imgLight.visibility = View.INVISIBLE
            binding.imgDefault.visibility = View.INVISIBLE
        } else if (v == binding.txtSystem) {
            binding.imgDefault.visibility = View.VISIBLE
            binding.imgDark.visibility = View.INVISIBLE
            binding.imgLight.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the night bits of uiMode to Yes, No or Default, and returns an empty string for any
     * other value.
     */
    private fun checkMode(): String {
        when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> return "No"
            Configuration.UI_MODE_NIGHT_YES -> return "Yes"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> return "Default"
        }
        return ""
    }

    /**
     * True only when the night bits of the current configuration say YES.
     */
    private val isDarkModeOn: Boolean
        get() {
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
        }
}
