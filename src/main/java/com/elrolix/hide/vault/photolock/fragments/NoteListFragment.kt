/*
 * Shows saved notes in a two-column staggered grid and opens CreateNoteActivity to add or edit
 * them. initView loads every note through DatabaseClient's note DAO, builds a fresh NotesAdapter,
 * and switches between the list and the empty-state view. The fragment acts as the adapter's
 * NotesListener, so a tap on a note comes back to onNoteClicked, which launches the editor with
 * that note attached. When the editor returns RESULT_OK, onActivityResult calls initView again so
 * that the grid reloads from the database.
 */
package com.elrolix.hide.vault.photolock.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elrolix.hide.vault.photolock.activityes.CreateNoteActivity
import com.elrolix.hide.vault.photolock.adapters.NotesAdapter
import com.elrolix.hide.vault.photolock.databinding.FragmentNotesBinding
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.db.NoteEntity
import com.elrolix.hide.vault.photolock.interfaces.NotesListener
import com.elrolix.hide.vault.photolock.utils.Constant

import java.util.ArrayList

class NoteListFragment : BaseFragment(), NotesListener {
    lateinit var binding: FragmentNotesBinding
    var noteModels: List<NoteEntity> = ArrayList()
    var notesAdapter: NotesAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotesBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.recyclerNotes.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // getAll returns the list directly, so the load runs on whichever thread calls initView.
        noteModels =
            DatabaseClient.getInstance(requireActivity())
                .getAppDatabase()
                .noteDao().getAll()


        // Each call replaces the adapter, so the whole grid is rebuilt on every reload.
        notesAdapter = NotesAdapter(noteModels, this)
        binding.recyclerNotes.adapter = notesAdapter
        // With zero notes, the grid is hidden and linNodata is shown instead.
        if (noteModels.size > 0) {
            binding.recyclerNotes.visibility = View.VISIBLE
            binding.linNodata.visibility = View.GONE
        } else {
            binding.recyclerNotes.visibility = View.GONE
            binding.linNodata.visibility = View.VISIBLE
        }
        // Request code REQUEST_CODE_ADD_NOTE: add a new note
        binding.fabAddNote.setOnClickListener {
            startActivityForResult(
                Intent(requireActivity(), CreateNoteActivity::class.java),
                Constant.REQUEST_CODE_ADD_NOTE
            )
        }


    }

    // Request code REQUEST_CODE_UPDATE_NOTE: view or update an existing note
    override fun onNoteClicked(view: View, note: NoteEntity, position: Int) {
        val intent = Intent(requireActivity(), CreateNoteActivity::class.java)
        // The editor receives the clicked note under "note", together with the isViewOrUpdate flag
        // set to true.
        intent.putExtra("note", note)
        intent.putExtra("isViewOrUpdate", true)
        startActivityForResult(intent, Constant.REQUEST_CODE_UPDATE_NOTE)
    }

    override fun onNoteLongClicked(view: View, note: NoteEntity, position: Int) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.REQUEST_CODE_ADD_NOTE && resultCode == Activity.RESULT_OK) {
            initView()
        } else if (requestCode == Constant.REQUEST_CODE_UPDATE_NOTE && resultCode == Activity.RESULT_OK) {
            // An update result reloads only when the editor sent back an intent, while an add
            // result reloads on RESULT_OK alone.
            if (data != null) {
                initView()
            }
        }
    }
}
