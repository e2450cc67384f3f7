/*
 * Shows the vault's settings screen and keeps its rows in step with values stored through
 * PreferenceHelper. onCreate inflates the view binding and sets up the toolbar, then Init loads
 * the stored vibration, intruder-selfie, wrong-try count and fingerprint values into the switches
 * and attaches every listener. A row tap goes through onClick, which either flips a preference
 * together with its switch, opens another screen, or shows a dialog. Switch changes write the same
 * keys through their own listeners, so a row tap and a direct switch flip end in the same stored
 * state. The wrong-try row is usable only while the intruder switch is on, and the theme label is
 * refreshed when the theme screen returns with request code 206.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivitySettingBinding
import com.elrolix.hide.vault.photolock.dialog.BottomDialogChangeIcon
import com.elrolix.hide.vault.photolock.utils.BiometricUtils
import com.elrolix.hide.vault.photolock.utils.MyDeviceAdminPolicyManager
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper

class SettingActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivitySettingBinding
    /**
     * Set to this activity in onCreate and null before that, so members that call mContext!! rely
     * on onCreate having run first.
     */
    var mContext: Context?=null
    var policyManager: MyDeviceAdminPolicyManager? = null
    private val CLASSIFIER = "com.elrolix.hide.vault.photolock.activity.PinActivity_icon1"
    private var oldPackageName = CLASSIFIER
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext=this
        setSupportActionBar(binding.incToolbar.toolbar)
        binding.incToolbar.tvToolbarTitle.text = "Stting"
        val actionBar = supportActionBar
        if (actionBar != null) {
            val upArrow: Drawable? = AppCompatResources.getDrawable(
                applicationContext,
                R.drawable.ic_arrow_back
            )
            // The !! throws if the back-arrow drawable cannot be loaded; wrapping first lets the
            // tint apply to this wrapped copy instead of the drawable as loaded.
            val wrapped = DrawableCompat.wrap(upArrow!!)
            DrawableCompat.setTint(wrapped, resources.getColor(R.color.icon_tint))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(wrapped)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.tital_setting)
        }
        policyManager = MyDeviceAdminPolicyManager(this)

        Init()

    }

    /**
     * Sets the switches from the stored values before any OnCheckedChangeListener is attached, so
     * this first load does not trigger the write-back listeners.
     */
    private fun Init() {

        val vibrationOn: Boolean = PreferenceHelper.getBooleanValue(mContext, "VIBRATOR", true)
        binding.swiVibreator.isChecked = vibrationOn
        val intruderSelfieOn: Boolean =
            PreferenceHelper.getBooleanValue(mContext, "Intruder_selfie", true)
        binding.swiBreckIn.isChecked = intruderSelfieOn
        setEnableDisableIncorrectCount()

        // The stored value is a zero-based choice index, shown plus one: index 2 displays " 3
        // tiems".
        val intruderSelfieCount: Int =
            PreferenceHelper.getIntValue(mContext!!, "Intruder_selfieCount", 0)
        binding.tvIncorrectCount.setText(" "+(intruderSelfieCount + 1)+" tiems")

        // Below API 23 the fingerprint row is hidden and the key is forced to false. On newer
        // devices the row stays only if BiometricUtils reports the device ready.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.linFPrint.setVisibility(View.VISIBLE)
            if (BiometricUtils.isDeviceReady(this)) {
                // A missing key reads as true, and writing the value back turns that default into
                // a real stored value.
                if (PreferenceHelper.getBooleanValue(
                        mContext,
                        "isFingerprint",
                        true
                    )
                ) {
                    binding.swiFPrint.setChecked(true)
                    PreferenceHelper.setBooleanValue(mContext, "isFingerprint", true)
                } else {
                    PreferenceHelper.setBooleanValue(mContext, "isFingerprint", false)
                    binding.swiFPrint.setChecked(false)
                }
            } else {
                binding.linFPrint.setVisibility(View.GONE)
            }
        } else {
            PreferenceHelper.setBooleanValue(mContext, "isFingerprint", false)
            binding.linFPrint.setVisibility(View.GONE)
        }
        binding.tvTheme.text = checkMode()
        binding.linTheme.setOnClickListener(this)
        binding.linAddShortCut.setOnClickListener(this)
        binding.linChangePin.setOnClickListener(this)
        binding.linBreakIn.setOnClickListener(this)
        binding.linVibrator.setOnClickListener(this)
        binding.linChangeQuestion.setOnClickListener(this)
        binding.linFPrint.setOnClickListener(this)
        binding.linBreakInCount.setOnClickListener(this)
        binding.linChangeAppIcon.setOnClickListener(this)
        // Again, as setOnClickListener made the count row clickable.
        setEnableDisableIncorrectCount()

        // Every switch listener writes its key on each change. Calling setChecked with the value
        // the switch already has does not fire the listener again, so these calls do not loop.
        binding.swiVibreator.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PreferenceHelper.setBooleanValue(mContext, "VIBRATOR", true)
                binding.swiVibreator.setChecked(true)
            } else {
                PreferenceHelper.setBooleanValue(mContext, "VIBRATOR", false)
                binding.swiVibreator.setChecked(false)
            }
        }
        binding.swiBreckIn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PreferenceHelper.setBooleanValue(mContext, "Intruder_selfie", true)
                binding.swiBreckIn.setChecked(true)
            } else {
                PreferenceHelper.setBooleanValue(mContext, "Intruder_selfie", false)
                binding.swiBreckIn.setChecked(false)
            }
            // Greys out or restores the wrong-try row whenever the intruder switch changes,
            // including changes made from onClick.
            setEnableDisableIncorrectCount()
        }
        binding.swiFPrint.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PreferenceHelper.setBooleanValue(mContext, "isFingerprint", true)
                binding.swiFPrint.setChecked(true)
            } else {
                PreferenceHelper.setBooleanValue(mContext, "isFingerprint", false)
                binding.swiFPrint.setChecked(false)
            }
        }


    }

    /**
     * Masks uiMode down to its night bits. Any value other than the three handled cases leaves the
     * name empty.
     */
    private fun checkMode(): String {
        var name = ""
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> // Day mode...
                name = "Light Mode"
            Configuration.UI_MODE_NIGHT_YES -> // Night mode...
                name = "Dark Mode"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> name = "System Default"
        }
        return name
    }

    /**
     * Dispatches on the tapped row's view id. Ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // IS_ICON_CREATED is set to true after the first successful tap, so later taps add no
            // shortcut and show no toast.
            R.id.linAddShortCut ->
                if (!PreferenceHelper.getBooleanValue(
                        mContext,
                        PreferenceHelper.IS_ICON_CREATED,
                        false
                    )
                ) {
                    addShortcut()
                    Toast.makeText(applicationContext, "Add Camera successfully", Toast.LENGTH_SHORT).show()
                    PreferenceHelper.setBooleanValue(mContext, PreferenceHelper.IS_ICON_CREATED, true)
                }
            R.id.linChangePin -> {
                val intent = Intent(mContext, SetupActivity::class.java)
                intent.putExtra("ChangePin", true)
                // Request code 205 has no branch in onActivityResult beyond the log line.
                startActivityForResult(intent, 205)
            }
            // Flips the stored intruder flag, where a missing key counts as on. setChecked with
            // the new value also fires the switch listener, which writes the same value again.
            R.id.linBreakIn -> if (!PreferenceHelper.getBooleanValue(
                    mContext,
                    "Intruder_selfie",
                    true
                )
            ) {
                PreferenceHelper.setBooleanValue(mContext, "Intruder_selfie", true)
                binding.swiBreckIn.setChecked(true)
                setEnableDisableIncorrectCount()
            } else {
                PreferenceHelper.setBooleanValue(mContext, "Intruder_selfie", false)
                binding.swiBreckIn.setChecked(false)
                setEnableDisableIncorrectCount()
            }
            R.id.linVibrator -> if (!PreferenceHelper.getBooleanValue(mContext, "VIBRATOR", true)) {
                PreferenceHelper.setBooleanValue(mContext, "VIBRATOR", true)
                binding.swiVibreator.setChecked(true)
            } else {
                PreferenceHelper.setBooleanValue(mContext, "VIBRATOR", false)
                binding.swiVibreator.setChecked(false)
            }
            R.id.linChangeQuestion -> startActivity(
                Intent(
                    mContext,
                    FilesAnitLostActivity::class.java
                )
            )
            R.id.linFPrint -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (BiometricUtils.isDeviceReady(this@SettingActivity)) {
                    // Shows the opposite of the stored flag, where a missing key counts as on,
                    // then stores whatever the switch now holds. The switch listener has already
                    // written that same value.
                    binding.swiFPrint.setChecked(
                        !PreferenceHelper.getBooleanValue(
                            mContext,
                            "isFingerprint",
                            true
                        )
                    )
                    PreferenceHelper.setBooleanValue(
                        mContext,
                        "isFingerprint",
                        binding.swiFPrint.isChecked
                    )
                } else {
                    binding.linFPrint.setVisibility(View.GONE)
                }
            } else {
                binding.linFPrint.setVisibility(View.GONE)
                PreferenceHelper.setBooleanValue(mContext, "isFingerprint", false)
            }
            R.id.linBreakInCount -> showAlertDialog()
            // Request code 206 is what onActivityResult checks to refresh the theme label after
            // DarkModeActivity closes.
            R.id.linTheme -> startActivityForResult(
                Intent(
                    mContext, DarkModeActivity::class.java
                ), 206
            )
            R.id.linChangeAppIcon -> {
                val dialog = BottomDialogChangeIcon()
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
    }

    /**
     * Only the switch's current checked state decides whether the wrong-try labels are enabled and
     * whether the row accepts clicks.
     */
    fun setEnableDisableIncorrectCount() {
        if (binding.swiBreckIn.isChecked) {
            binding.tvIncorrect.setEnabled(true)
            binding.tvIncorrectCount.setEnabled(true)
            binding.linBreakInCount.setClickable(true)
        } else {
            binding.tvIncorrect.setEnabled(false)
            binding.tvIncorrectCount.setEnabled(false)
            binding.linBreakInCount.setClickable(false)
        }
    }

    private fun showAlertDialog() {
        val dialog: AlertDialog
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Wrong tries")
        // The choice positions 0 to 4 are stored as is, so the index saved under
        // Intruder_selfieCount is one less than the count shown.
        val countChoices = arrayOf<CharSequence>(
            "1 tiems",
            "2 tiems",
            "3 tiems",
            "4 tiems",
            "5 tiems"
        )
        // Preselects the stored choice. A missing key gives 0, which marks "1 tiems".
        val storedIndex: Int =
            PreferenceHelper.getIntValue(mContext, "Intruder_selfieCount", 0)
        alertDialogBuilder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
        // Picking an item saves its index, updates the label the same way Init builds it, and
        // closes the dialog at once without needing a confirm button.
        alertDialogBuilder.setSingleChoiceItems(
            countChoices, storedIndex
        ) { dialog, selectedIndex ->
            PreferenceHelper.setIntValue(mContext, "Intruder_selfieCount", selectedIndex)
            binding.tvIncorrectCount.setText(" "+(selectedIndex+1)+" tiems")
            dialog.dismiss()
        }
        dialog = alertDialogBuilder.create()
        // A tap outside the dialog does not close it, so the dialog closes through Cancel or by
        // picking a choice.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult:requestCode " + requestCode + " ==resultCode " + resultCode + "  ")
        // Re-reads the current night mode because the theme screen may have changed it while this
        // activity was paused.
        if (requestCode == 206) {
            binding.tvTheme.setText(checkMode())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow is handled as Back. Other items return false and are left to
        // other handlers.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    private fun addShortcut() {

        // Adding shortcut for CameraShortcutActivity
        // on Home screen
        val shortcutIntent = Intent(
            applicationContext,
            CameraShortcutActivity::class.java
        )
        shortcutIntent.setAction(Intent.ACTION_MAIN)
        shortcutIntent.setAction("android.intent.action.CREATE_SHORTCUT")
        // FLAG_ACTIVITY_CLEAR_TASK clears the task the camera screen opens into, so a shortcut
        // launch starts with that screen alone.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // API 25 and later go through ShortcutManager. Older versions fall back to the launcher's
        // install-shortcut broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager =
                getSystemService(ShortcutManager::class.java)
            val pinShortcutInfo = ShortcutInfo.Builder(mContext, "id1")
                .setShortLabel("Camara")
                .setLongLabel("Open Camera Vault")
                .setIcon(Icon.createWithResource(mContext, R.drawable.ic_shortcut))
                .setIntent(shortcutIntent)
                .build()
            // Assigning the list replaces all of this app's dynamic shortcuts with just this one,
            // using id "id1".
            shortcutManager!!.dynamicShortcuts = listOf(pinShortcutInfo)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the launcher is also asked to pin the same shortcut. The null
                // callback means no result comes back here.
                shortcutManager.requestPinShortcut(pinShortcutInfo, null)
            }
        } else {
            val addIntent = Intent()
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Camera")
            addIntent.putExtra(
                Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(
                    applicationContext,
                    R.drawable.ic_shortcut
                )
            )
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT")
            // The "duplicate" extra set to false asks the launcher not to add a second copy of the
            // same shortcut.
            addIntent.putExtra("duplicate", false) // do not create duplicate shortcuts
            applicationContext.sendBroadcast(addIntent)
        }
    }

    /**
     * Null or empty input returns false without running the pattern. Otherwise matches() requires
     * the whole text to fit the platform email pattern, not just some part of it.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }
}
