/*
 * Handles the security question both when it is first set and when it is checked to allow a PIN
 * reset, depending on the "QType" extra. In "Set" mode the user picks a question from a spinner,
 * and the answer is stored with the "pin" extra in the user table before HomeActivity opens. In
 * any other mode the stored question of user id 1 is shown. A matching answer there opens
 * SetupActivity with "NewPin", and a RESULT_OK return for request code 204 makes this activity
 * finish with RESULT_OK as well.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivitySecurityQueationBinding
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.db.UserEntity
import com.elrolix.hide.vault.photolock.utils.MyTextWatcher

class SequrityQuestionActivity : AppCompatActivity() {
    lateinit var binding: ActivitySecurityQueationBinding
    /**
     * onCreate requires the "QType" extra; the !! there throws if it is absent.
     */
    private var questionType: String = ""
    /**
     * Assigned only in the spinner's onItemSelected; reading it before any selection callback
     * throws UninitializedPropertyAccessException.
     */
    lateinit var questionValue:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySecurityQueationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        questionType=intent.getStringExtra("QType")!!
        Init()

    }

    private fun Init() {
        binding.etAnswer.addTextChangedListener(MyTextWatcher(binding.etAnswer))
        // The match ignores case, so "set" or "SET" also selects setup mode; any other value,
        // including an empty one, shows the stored question instead.
        if (questionType.equals("Set", ignoreCase = true)) {
            binding.spinQuestion.visibility = View.VISIBLE
            binding.tvQuestion.visibility = View.GONE

        } else {
            binding.spinQuestion.visibility = View.GONE
            binding.tvQuestion.visibility = View.VISIBLE

                // Reads the question of the row with id 1; the !! throws if that row does not
                // exist, so check mode depends on a question having been saved earlier.
                var question = DatabaseClient
                    .getInstance(applicationContext)?.appDatabase
                    ?.userDao()?.getUserById(1)!!.question
            binding.tvQuestion.text=question




        }

        val questionArray = resources.getStringArray(R.array.array_question)
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            R.layout.spinner_item, questionArray
        )
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown)
        binding.spinQuestion.adapter = spinnerAdapter

        binding.spinQuestion.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // Stores the question text rather than its index; for example, position 2
                    // saves the third entry of array_question.
                    questionValue = questionArray[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        binding.btnNext.setOnClickListener { view ->
            val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            // An answer made only of spaces passes this check and is then saved or compared as an
            // empty string after trimming.
            if (binding.etAnswer.text.toString().isNotEmpty())
            {

                if (questionType.equals("Set", ignoreCase = true)) {
                    val pin:String =intent.getStringExtra("pin")!!

                    val answer=binding.etAnswer.text.toString().trim()
                    val user = UserEntity(null,pin,"",questionValue,answer,"")
                    // exists() decides whether the user row is updated or a new row is inserted.
                    if ( DatabaseClient
                                    .getInstance(this)?.appDatabase
                                    ?.userDao()?.exists()!!) {
                        /*Update the existing row*/
                        DatabaseClient
                                .getInstance(this)?.appDatabase
                                ?.userDao()?.update(user)
                    }else{
                        DatabaseClient
                                .getInstance(this)?.appDatabase
                                ?.userDao()?.insert(user)
                    }

                    // Reads row 1 back after the write; the result is only logged.
                    var userdetails = DatabaseClient
                        .getInstance(this)?.appDatabase
                        ?.userDao()?.getUserById(1)!!

                    Log.e(TAG, "Init: "+userdetails.uid )
                    val homeIntent = Intent(this, HomeActivity::class.java)
                    startActivityForResult(homeIntent, 1)
                    // RESULT_OK tells the caller that setup succeeded before this activity closes.
                    setResult(RESULT_OK)
                    finish()

                }
                else
                {

                    var answer = DatabaseClient
                        .getInstance(applicationContext)?.appDatabase
                        ?.userDao()?.getUserById(1)!!.answer

                    // trim leading and trailing whitespace/control characters
                    val typed: String = binding.etAnswer.text.toString().trim { it <= ' ' }

                    // The comparison ignores case, so "Paris" matches a stored "paris"; the typed
                    // text is trimmed here, and the stored answer was trimmed when it was saved.
                    if (typed.equals(answer, ignoreCase = true)) {

                        val newPinIntent=Intent(this,SetupActivity::class.java)
                        newPinIntent.putExtra("NewPin",true)
                        // onActivityResult matches request code 204 to close this screen once the
                        // new PIN has been set.
                        startActivityForResult(newPinIntent,204)

                    }
                    else{

                            // Shows the reset-email link only after a wrong answer.
                            binding.txtResetEmail.visibility = View.VISIBLE

                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.msg_wrong_answer),
                            Toast.LENGTH_SHORT
                        ).show()
                        
                    }
                }

            }
            else
            {

                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.msg_answer),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        binding.txtResetEmail.setOnClickListener { view ->


        }
    }
    companion object {
        private  const val TAG = "SequrityQuestionActivity"
        private  const val REQUEST_ACCOUNT_PICKER = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK return from the SetupActivity launch (204) is passed on. Other results,
        // including request code 1 from HomeActivity, are ignored.
        if (resultCode== RESULT_OK && requestCode==204){

            setResult(RESULT_OK)
            finish()
        }

    }
}
