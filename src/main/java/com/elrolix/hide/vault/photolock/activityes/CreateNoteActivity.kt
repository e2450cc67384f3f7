/*
 * Lets the user write a new note or edit an existing one and saves it through the note DAO.
 * onCreate wires the inputs. When the intent carries isViewOrUpdate, it loads the serialized note
 * into the fields. saveNote validates the text and builds a NoteEntity, carrying the old id when
 * editing. A background task then updates or inserts it, returns RESULT_OK and closes the screen.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.elrolix.hide.vault.photolock.databinding.ActivityAddNoteBinding
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.db.NoteEntity
import com.elrolix.hide.vault.photolock.utils.MyTextWatcher
import com.elrolix.hide.vault.photolock.utils.UIUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateNoteActivity : AppCompatActivity() {

    /**
     * Set only in edit mode; whether it is present later decides between update and insert.
     */
    private var alreadyAvailableNote: NoteEntity? = null
    lateinit var binding: ActivityAddNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setActionOnViews()
        // When this flag is true the caller must also pass a note extra, since setViewOrUpdateNote
        // asserts it is non-null.
        if (intent.getBooleanExtra("isViewOrUpdate", false)) {
            alreadyAvailableNote = intent.getSerializableExtra("note") as NoteEntity?
            setViewOrUpdateNote()

        }

    }

    private fun initViews() {
    }

    private fun setActionOnViews() {
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.inputNoteTitle.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.inputNoteSubtitle.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.inputNoteTitle.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.inputNoteSubtitle.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.inputNoteTitle.addTextChangedListener(MyTextWatcher(binding.inputNoteTitle))
        binding.inputNoteSubtitle.addTextChangedListener(MyTextWatcher(binding.inputNoteSubtitle))

        // The label reads Edited followed by the full weekday, two-digit day, full month name,
        // year and 12-hour time with AM/PM. This same text is later saved as the note's date.
        binding.textDateTime.text = String.format(
            "Edited %s",
            SimpleDateFormat("EEEE, dd MMMM yyyy hh:mm a", Locale.getDefault()).format(Date())
        )
        binding.saveBtn.setOnClickListener { saveNote() }

    }

    private fun setViewOrUpdateNote() {
        val note = alreadyAvailableNote!!
        binding.inputNoteTitle.setText(note.title)
        binding.inputNoteSubtitle.setText(note.subtitle)
        binding.inputNote.setText(note.noteText)
        // The label is reset to the current time rather than to a time stored in the note.
        binding.textDateTime.text = String.format(
            "Edited %s",
            SimpleDateFormat(
                "EEEE, dd MMMM yyyy hh:mm a",
                Locale.getDefault()
            ).format(Date())
        )

    }

    // for saving the note
    private fun saveNote() {
        UIUtil.hideKeyboard(this)
        // trim { it <= ' ' } strips spaces and control characters, so a title made only of blanks
        // counts as empty.
        if (binding.inputNoteTitle.text.toString().trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(applicationContext, "Note Title can't be kept empty!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Subtitle and body may each be empty but not both, so an empty subtitle with body text
        // passes.
        if (binding.inputNoteSubtitle.text.toString().trim { it <= ' ' }.isEmpty() && binding.inputNote.text.toString().trim{it <= ' '}.isEmpty()) {
            Toast.makeText(applicationContext, "Note can't be kept empty!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The id starts as null; for an edit the existing id is copied in so the update targets
        // the same row.
        val note = NoteEntity(
            null,
            binding.inputNoteTitle.text.toString().trim(),
            binding.inputNoteSubtitle.text.toString().trim(),
            binding.inputNote.text.toString().trim(),
            binding.textDateTime.text.toString().trim(),
        )
        if (alreadyAvailableNote != null) {
            if (alreadyAvailableNote!!.noteId != null) note.setNoteID(alreadyAvailableNote!!.noteId!!)
        }


        @SuppressLint("StaticFieldLeak")
        class SaveNoteTask(var note:NoteEntity): AsyncTask<Void?, Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {

                // Insert or update is chosen by whether a note was loaded, not by its id, so a
                // loaded note with a null id is still sent to update.
                if (alreadyAvailableNote != null) {
                    DatabaseClient.getInstance(this@CreateNoteActivity).appDatabase.noteDao().update(note)

                } else {
                    DatabaseClient.getInstance(this@CreateNoteActivity).appDatabase.noteDao().insert(note)
                }
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                // Runs on the main thread after the database write, so the caller gets RESULT_OK
                // only once the note is stored.
                setResult(RESULT_OK, Intent())
                finish()
            }
        }

        SaveNoteTask(note).execute()


    }
}
