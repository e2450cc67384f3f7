/*
 * Robolectric tests of the notes list and editor. Notes go in directly through NoteDao or by
 * typing into CreateNoteActivity, and are read back from the database and from the RecyclerView in
 * NoteListFragment. setUp replaces the AsyncTask executor before Home starts, so a save's database
 * write is done when the click returns. The save helper hands a finished editor's result back to
 * Home, so the list refreshes.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elrolix.hide.vault.photolock.activityes.CreateNoteActivity;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.databinding.FragmentNotesBinding;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.NoteDao;
import com.elrolix.hide.vault.photolock.db.NoteEntity;
import com.elrolix.hide.vault.photolock.fragments.NoteListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // The save task's write runs at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = AppFlow.firstStartToHome();
    }

    private NoteDao dao() {
        return DatabaseClient.getInstance(home).getAppDatabase().noteDao();
    }

    /** Drawer → Notes; returns the shown list's views. */
    private FragmentNotesBinding openNotes() {
        // The drawer is opened without animation, so the Notes entry can be tapped at once without
        // drawing frames.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        click(home.binding.linMenuNotes);
        return ((NoteListFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.frmContainer)).binding;
    }

    private static String line(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for items not laid out, so position must
        // be on screen.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Types into the editor and taps save; the list gets the editor's result when it finished. */
    private CreateNoteActivity save(CreateNoteActivity editor, String title, String subtitle) {
        editor.binding.inputNoteTitle.setText(title);
        editor.binding.inputNoteSubtitle.setText(subtitle);
        click(editor.binding.saveBtn);
        // Only a finished editor returns its result; a refused save leaves the editor open and
        // Home untouched.
        if (editor.isFinishing()) AppFlow.finishTo(editor, home);
        return editor;
    }

    @Test
    public void listShowsNotesInTwoColumnsNewestFirst() {
        // Older is inserted before Newer, so Newer at position 0 shows the newest note comes
        // first.
        dao().insert(new NoteEntity(null, "Older", "first", "", "Edited Monday"));
        dao().insert(new NoteEntity(null, "Newer", "second", "", "Edited Tuesday"));
        FragmentNotesBinding notes = openNotes();
        assertEquals(View.GONE, notes.linNodata.getVisibility());
        // The list uses a staggered grid with two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) notes.recyclerNotes.getLayoutManager()).getSpanCount());
        assertEquals("Newer", line(notes.recyclerNotes, 0, R.id.item_note_title));
        assertEquals("second", line(notes.recyclerNotes, 0, R.id.item_note_subtitle));
        assertEquals("Edited Tuesday", line(notes.recyclerNotes, 0, R.id.item_note_date_time));
        assertEquals("Older", line(notes.recyclerNotes, 1, R.id.item_note_title));
    }

    @Test
    public void addNoteFromTheListSavesItAndShowsIt() {
        FragmentNotesBinding notes = openNotes();
        // With an empty database the no-data view is shown.
        assertTrue(notes.linNodata.isShown());
        click(notes.fabAddNote);
        save(AppFlow.next(home, CreateNoteActivity.class), "Groceries", "milk, bread");
        List<NoteEntity> saved = dao().getAll();
        assertEquals(1, saved.size());
        // The stored time text starts with "Edited ".
        assertTrue(saved.get(0).getDateTime().startsWith("Edited "));
        assertEquals(View.GONE, notes.linNodata.getVisibility());
        assertEquals("Groceries", line(notes.recyclerNotes, 0, R.id.item_note_title));
    }

    @Test
    public void tappingANoteEditsTheSameRow() {
        dao().insert(new NoteEntity(null, "Plan", "draft", "steps", "Edited Monday"));
        FragmentNotesBinding notes = openNotes();
        // Tapping the row opens the editor filled from it. Saving updates that row rather than
        // adding one, so there is still one row, with the new subtitle in both the database and
        // the list.
        click(notes.recyclerNotes.findViewHolderForAdapterPosition(0).itemView);
        CreateNoteActivity editor = AppFlow.next(home, CreateNoteActivity.class);
        assertEquals("Plan", editor.binding.inputNoteTitle.getText().toString());
        assertEquals("steps", editor.binding.inputNote.getText().toString());
        save(editor, "Plan", "final");
        List<NoteEntity> saved = dao().getAll();
        assertEquals(1, saved.size());
        assertEquals("final", saved.get(0).getSubtitle());
        assertEquals("final", line(notes.recyclerNotes, 0, R.id.item_note_subtitle));
    }

    @Test
    public void blankTitleOrNoteIsRefusedAndNothingSaved() {
        // The editor is built directly, not from the list. A title or note of only spaces is
        // refused with its own toast, the editor stays open and nothing is saved.
        CreateNoteActivity editor = Robolectric.buildActivity(CreateNoteActivity.class).setup().get();
        save(editor, "  ", "milk");
        assertEquals("Note Title can't be kept empty!", ShadowToast.getTextOfLatestToast());
        save(editor, "Groceries", " ");
        assertEquals("Note can't be kept empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertTrue(dao().getAll().isEmpty());
    }
}
