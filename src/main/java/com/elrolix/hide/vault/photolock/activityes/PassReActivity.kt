/*
 * Has the user re-enter, on a keypad, the four-digit PIN passed in the "pin" extra, to confirm it.
 * Each digit key adds a digit to pinNo and calls setPinText. setPinText fills one of four
 * indicators, and at four digits it calls donePin to compare the entry with pin. On a match, the
 * NewPin extra picks the path: either save the password and open the home screen, or start the
 * security-question screen with request code 202. An OK result from that screen finishes this one
 * with OK. A mismatch clears the entry, and the done key works as a backspace.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivitySetupBinding
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper

class PassReActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before Init runs; because it is lateinit, any use before that throws.
     */
    lateinit var binding: ActivitySetupBinding
    var mContext: Context? = null
    var vibrator: Vibrator? = null
    /**
     * Digits typed so far, 0 to 4 characters; setPinText resets it whenever the length is outside
     * 1..4.
     */
    var pinNo = ""
    /**
     * PIN to confirm, read from the intent; if the extra is missing it is null, and the null-safe
     * equals in donePin then never matches.
     */
    var pin: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding=ActivitySetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this

        pin = intent.getStringExtra("pin")
        pinNo = ""

        // The layout holds a splash panel and a setup panel; only the keypad panel is used here.
        binding.relSplash.visibility = View.GONE
        binding.relSetup.visibility = View.VISIBLE
        Init()
    }

    /**
     * Chosen in Init from the "NewPin" extra and false when the extra is absent; it decides which
     * branch donePin takes on a match.
     */
    var NewPin = false

    private fun Init() {
        if (intent.extras != null) {
            Log.e("TAG", "Init: in not null $NewPin")
            NewPin = intent.getBooleanExtra("NewPin", false)
        }
        // setVibrator dereferences this with !!, so clicks must only arrive after Init has run.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        Log.e("TAG", "Init: NewPin $NewPin")
        binding.ivFinger.visibility = View.INVISIBLE
        binding.tvForgetPass.visibility = View.INVISIBLE
        binding.tvPinhint.text = "Please confirm the password"
        binding.tv1.setOnClickListener(this)
        binding.tv2.setOnClickListener(this)
        binding.tv3.setOnClickListener(this)
        binding.tv4.setOnClickListener(this)
        binding.tv5.setOnClickListener(this)
        binding.tv6.setOnClickListener(this)
        binding.tv7.setOnClickListener(this)
        binding.tv8.setOnClickListener(this)
        binding.tv9.setOnClickListener(this)
        binding.tv0.setOnClickListener(this)
        binding.ivDone.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv1 -> {
                pinNo += "1"
                setPinText()
            }
            R.id.tv2 -> {
                pinNo += "2"
                setPinText()
            }
            R.id.tv3 -> {
                pinNo += "3"
                setPinText()
            }
            R.id.tv4 -> {
                pinNo += "4"
                setPinText()
            }
            R.id.tv5 ->{
                pinNo += "5"
                setPinText()
            }

            R.id.tv6 -> {
                pinNo += "6"
                setPinText()
            }

            R.id.tv7 -> {
                pinNo += "7"
                setPinText()
            }

            R.id.tv8 -> {
                pinNo += "8"
                setPinText()
            }

            R.id.tv9 -> {
                pinNo += "9"
                setPinText()
            }

            R.id.tv0 -> {
                pinNo += "0"
                setPinText()
            }
            R.id.ivDone -> {
                backButtonClick()
            }
        }
        // Runs for every click, digit or done.
        setVibrator()
    }

    fun setVibrator() {
        // Vibrates only when the "VIBRATOR" preference is true, which is also the default when it
        // was never set.
        if (PreferenceHelper.getBooleanValue(mContext, "VIBRATOR", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API levels below 26 fall back to vibrate(long).
                vibrator!!.vibrate(
                    VibrationEffect.createOneShot(
                        100L,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator!!.vibrate(100L)
            }
        }
    }

    /**
     * Reached only from setPinText once four digits are entered; ignoreCase makes no difference
     * for digits.
     */
    private fun donePin() {
        if (pin.equals(pinNo, ignoreCase = true)) {
            if (NewPin) {
                // Password-change path: stores the confirmed PIN, opens HomeActivity with
                // CLEAR_TOP, then sets the result to OK.
                DatabaseClient.getInstance(this).appDatabase.userDao().updatePass(pinNo)
                Toast.makeText(mContext, "Password Change Successfully", Toast.LENGTH_SHORT).show()
                val homeIntent = Intent(this, HomeActivity::class.java)
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(homeIntent)
                setResult(RESULT_OK)
            } else {
                // Passes the confirmed PIN along with fixed "Set" and "FirstActivity" extras; the
                // outcome returns to onActivityResult under code 202.
                val questionIntent = Intent(mContext, SequrityQuestionActivity::class.java)
                questionIntent.putExtra("pin", pinNo)
                questionIntent.putExtra("QType", "Set")
                questionIntent.putExtra("Activity", "FirstActivity")
                startActivityForResult(questionIntent, 202)
            }
        } else {
            // With the length at 0, setPinText takes its last branch and unchecks all four
            // indicators.
            pinNo = ""
            setPinText()
            Toast.makeText(
                applicationContext,
                this.resources.getString(R.string.pin_not_matach),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves the screen open with pinNo still at four digits, so the next
        // digit makes it five; for example "1234" plus "5" resets to empty in setPinText, and that
        // digit is dropped.
        if (resultCode == RESULT_OK && requestCode == 202) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Backspace: "123" becomes "12", and setPinText then shows the first two indicators checked;
     * on an empty entry nothing happens.
     */
    private fun backButtonClick() {
        if (pinNo.isNotEmpty()) {
            pinNo = pinNo.substring(0, pinNo.length - 1)
            setPinText()
        }
    }

    /**
     * The first n indicators are checked for n digits; at length 4 only rbt4 is set, since rbt1 to
     * rbt3 are already checked from length 3. Lengths 0 and over 4 reset everything.
     */
    fun setPinText() {
        if (pinNo.length == 1) {
            binding.rbt1.setChecked(true)
            binding.rbt2.setChecked(false)
            binding.rbt3.setChecked(false)
            binding.rbt4.setChecked(false)
            playHangingAnimation(binding.rbt1)
        } else if (pinNo.length == 2) {

            binding.rbt1.setChecked(true)
            binding.rbt2.setChecked(true)
            binding.rbt3.setChecked(false)
            binding.rbt4.setChecked(false)
            playHangingAnimation(binding.rbt2)
        } else if (pinNo.length == 3) {
            binding.rbt1.setChecked(true)
            binding.rbt2.setChecked(true)
            binding.rbt3.setChecked(true)
            binding.rbt4.setChecked(false)
            playHangingAnimation(binding.rbt3)
        } else if (pinNo.length == 4) {
            binding.rbt4.setChecked(true)
            playHangingAnimation(binding.rbt4)

            // The shake animation is started before the comparison, so it also plays when the PIN
            // turns out wrong.
            donePin()

        } else {
            pinNo = ""
            binding.rbt1.setChecked(false)
            binding.rbt2.setChecked(false)
            binding.rbt3.setChecked(false)
            binding.rbt4.setChecked(false)
        }
    }

    private fun playHangingAnimation(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake2))
    }

}
