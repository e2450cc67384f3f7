/*
 * Robolectric tests of the in-app private browser: loading typed addresses and searches, back,
 * forward and reload, history and bookmarks stored through PreferenceHelper, and tabs in the tab
 * switcher. open() reaches PrivateBrowser from home through the drawer and fakes a successful page
 * load on the static web_view. The tests then read what was loaded through the shadow's last
 * loaded URL. Lists and popup menus are driven through list(), choose() and row(); row() lays a
 * RecyclerView out by hand so its view holders exist. The tab test calls settle() after each
 * switcher action so animations finish, and the @After hook trims the Choreographers left by the
 * preview thread before Robolectric resets.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Choreographer;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.browser.BookmarkModel;
import com.elrolix.hide.vault.photolock.browser.History_Data;
import com.elrolix.hide.vault.photolock.browser.PrivateBrowser;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Set by open(). Tests that never call open leave it null.
     */
    private PrivateBrowser browser;

    /**
     * The tab switcher draws its previews on a pool thread it gives a Looper that never loops;
     * Robolectric's reset would wait on that thread's Choreographer for ever, so only the main one is kept.
     */
    @After
    @SuppressWarnings("unchecked")
    public void dropPreviewChoreographers() throws ReflectiveOperationException {
        // Reads Robolectric's private static set of active Choreographers by reflection, so the
        // field name must match the Robolectric in use.
        Field active = ShadowPausedChoreographer.class.getDeclaredField("activeChoreographers");
        active.setAccessible(true);
        ((Set<Choreographer>) active.get(null)).retainAll(Collections.singleton(Choreographer.getInstance()));
    }

    /** Home → drawer → Browser; the page's WebView reports each load as started and finished. */
    private void open() {
        HomeActivity home = AppFlow.firstStartToHome();
        HomeTest.openDrawer(home);
        click(home.findViewById(R.id.linMenuBrowser));
        browser = AppFlow.next(home, PrivateBrowser.class);
        // Reports the first page to the WebView client as started and finished, as a real load
        // would.
        shadowOf(PrivateBrowser.web_view).performSuccessfulPageLoadClientCallbacks();
    }

    private static void saveBookmark(String id) {
        BookmarkModel bookmark = new BookmarkModel();
        bookmark.setId(id);
        bookmark.setName(id);
        bookmark.setUrl("https://" + id + ".org");
        // The image is the string "null", the same value the bookmark test expects the app itself
        // to store.
        bookmark.setImage("null");
        // Appends to the stored list, so a bookmark seeded before any other sits at index 0.
        PreferenceHelper.putBookMarkList(RuntimeEnvironment.getApplication(), bookmark);
    }

    private String loaded() {
        return shadowOf(PrivateBrowser.web_view).getLastLoadedUrl();
    }

    private void search(String text) {
        // The editable box is used only after the search bar text is tapped.
        click(browser.findViewById(R.id.search_text));
        EditText box = browser.findViewById(R.id.search);
        box.setText(text);
        // IME_ACTION_GO submits the text the way the keyboard's Go key does.
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        AppFlow.idle();
    }

    /** Chooses an entry of the popup menu shown last. */
    private static void choose(String title) {
        // The popup's content is a ListView of MenuItem entries. The title is compared with
        // contentEquals because getTitle returns a CharSequence.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                // Clicks the matching row, with position and id both set to i.
                list.performItemClick(list.getChildAt(i), i, i);
                AppFlow.idle();
                return;
            }
        }
        fail("no menu entry " + title);
    }

    private RecyclerView list(String menuEntry, int listId) {
        // Lists open from the web menu, and the list view is looked up by id once the entry is
        // chosen.
        click(browser.findViewById(R.id.web_menu));
        choose(menuEntry);
        return browser.findViewById(listId);
    }

    /** The row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 so its view holders exist. Without
        // this findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void browseLoadsAddressesSearchesAndQuickLinks() {
        open();
        assertTrue(browser.findViewById(R.id.custom_web).isShown());
        // The quick link loads the site, shows the web view over the start page and puts the URL
        // in the address bar.
        click(browser.findViewById(R.id.youtube));
        assertEquals("https://www.youtube.com", loaded());
        assertTrue(PrivateBrowser.web_view.isShown());
        assertEquals("https://www.youtube.com", ((TextView) browser.findViewById(R.id.search_link)).getText().toString());
        // Text with a dot gets https added. Text with a space becomes a Google search, with the
        // space encoded as %20.
        search("example.com");
        assertEquals("https://example.com", loaded());
        search("cute cats");
        assertEquals("https://www.google.com/search?q=cute%20cats", loaded());

        WebView web = PrivateBrowser.web_view;
        // Entries are pushed into the shadow's history so back and forward have pages. The checks
        // count only the calls made.
        shadowOf(web).pushEntryToHistory("https://example.com");
        shadowOf(web).pushEntryToHistory("https://www.google.com/search?q=cute%20cats");
        click(browser.findViewById(R.id.web_previous));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        click(browser.findViewById(R.id.web_next));
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        click(browser.findViewById(R.id.refresh));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Home brings back the start page and hides the web view.
        click(browser.findViewById(R.id.web_home));
        assertTrue(browser.findViewById(R.id.custom_web).isShown());
        assertFalse(web.isShown());

        List<History_Data> history = PreferenceHelper.getHistoryList(browser);
        // Three visits were stored, YouTube, example.com and the search, with example.com at index
        // 1, so history keeps visit order.
        assertEquals(3, history.size());
        assertEquals("https://example.com", history.get(1).getUrl());
        click(browser.findViewById(R.id.search_text));
        RecyclerView searches = browser.findViewById(R.id.search_history);
        assertTrue(searches.isShown());
        // Search history holds only the two typed entries, not the quick link, and the newest
        // comes first.
        assertEquals(2, searches.getAdapter().getItemCount());
        assertEquals("cute cats", text(searches, 0, R.id.search_url));
        // Back closes the search history list before anything else.
        browser.onBackPressed();
        assertFalse(searches.isShown());
    }

    @Test
    public void addressesLoadAsIsOrWithHttpsAndOtherWordsAreSearched() {
        open();
        // Each pair is an input and the URL it should load. A full URL loads unchanged and a
        // dotted host gets https; a word with no dot, or any text with a space, becomes a search.
        String[][] cases = {{"http://a.org/x?y=1", "http://a.org/x?y=1"}, {"m.wikipedia.org", "https://m.wikipedia.org"},
                {"localhost", "https://www.google.com/search?q=localhost"}, {"a.org b", "https://www.google.com/search?q=a.org%20b"}};
        for (String[] c : cases) {
            search(c[0]);
            // The input is the assert message, so a failure names the case.
            assertEquals(c[0], c[1], loaded());
        }
    }

    @Test
    public void bookmarksAreSavedListedEditedOpenedAndDeleted() {
        open();
        // The seed goes in first, so the bookmark saved from the page lands at index 1.
        saveBookmark("seed");
        click(browser.findViewById(R.id.google));
        // The dialog takes its URL from the page on show, since only the title is typed here.
        click(browser.findViewById(R.id.bookmark));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bookmark_edit_title)).setText("Google");
        click(dialog.findViewById(R.id.bookmark_done));
        BookmarkModel saved = PreferenceHelper.getBookMarkList(browser).get(1);
        assertEquals("https://www.google.com", saved.getUrl());
        assertEquals("null", saved.getImage());

        RecyclerView list = list("Bookmarks", R.id.recycle_bookmark);
        assertEquals("Google", text(list, 1, R.id.bookmark_title));
        // Each bookmark row has an options menu offering Edit and Delete.
        click(row(list, 1).findViewById(R.id.bookmark_optionmenu));
        choose("Edit");
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bookmark_edit_title)).setText("Docs");
        ((EditText) dialog.findViewById(R.id.bookmark_edit_url)).setText("https://docs.example.org");
        click(dialog.findViewById(R.id.bookmark_done));
        assertEquals("Docs", text(list, 1, R.id.bookmark_title));
        List<BookmarkModel> bookmarks = PreferenceHelper.getBookMarkList(browser);
        assertEquals("https://docs.example.org", bookmarks.get(1).getUrl());
        // The edit keeps the id and the position, so the bookmark is changed in place and the seed
        // is untouched.
        assertEquals(saved.getId(), bookmarks.get(1).getId());
        assertEquals("https://seed.org", bookmarks.get(0).getUrl());

        // Tapping a row loads its URL and closes the list, which is then detached from the window.
        click(row(list, 1));
        assertEquals("https://docs.example.org", loaded());
        assertFalse(list.isAttachedToWindow());

        list = list("Bookmarks", R.id.recycle_bookmark);
        click(row(list, 1).findViewById(R.id.bookmark_optionmenu));
        choose("Delete");
        // Delete removes the row from the adapter and from the stored list, leaving only the seed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("seed", PreferenceHelper.getBookMarkList(browser).get(0).getId());
    }

    @Test
    public void bookmarkDeleteRemovesTheFirstIdMatchingIgnoringCase() {
        // The two ids differ only in case. Deleting "Ab1" removes just the first match, "ab1", and
        // leaves "AB1".
        saveBookmark("ab1");
        saveBookmark("AB1");
        PreferenceHelper.deleteBookMarkList(RuntimeEnvironment.getApplication(), "Ab1");
        List<BookmarkModel> left = PreferenceHelper.getBookMarkList(RuntimeEnvironment.getApplication());
        assertEquals(1, left.size());
        assertEquals("AB1", left.get(0).getId());
    }

    @Test
    public void historyListsVisitsByDayAndOpensRemovesAndClears() {
        open();
        // Two visits stored with the same past date string form one older day group, added before
        // today's visits.
        PreferenceHelper.putHistoryList(browser, new History_Data("Old", "https://old.org", "null", "01-02-2020"));
        PreferenceHelper.putHistoryList(browser, new History_Data("Older", "https://older.org", "null", "01-02-2020"));
        click(browser.findViewById(R.id.facebook));
        click(browser.findViewById(R.id.web_home));
        click(browser.findViewById(R.id.instagram));

        RecyclerView list = list("History", R.id.recycler_history);
        // Each day is a header followed by its visits, newest first. Today's visits show their URL
        // as their title.
        String[] titles = {"Today", "https://www.instagram.com", "https://www.facebook.com", "01-02-2020", "Older", "Old"};
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // i % 3 == 0 picks headers at 0 and 3, which works only because each day here holds
            // two visits.
            int id = i % 3 == 0 ? R.id.header : R.id.bookmark_title;
            assertEquals(titles[i], text(list, i, id));
        }

        // The row's option button removes that visit at once, with no menu. Instagram goes and
        // Facebook moves up to position 1.
        click(row(list, 1).findViewById(R.id.bookmark_optionmenu));
        assertEquals(titles.length - 1, list.getAdapter().getItemCount());
        assertEquals("https://www.facebook.com", text(list, 1, R.id.bookmark_title));
        // Stored history keeps insertion order, the reverse of how the list shows each day.
        assertEquals(List.of("Old", "Older", "https://www.facebook.com"), historyTitles());
        // After that removal, position 4 is "Old", and removing it leaves Older and Facebook.
        click(row(list, 4).findViewById(R.id.bookmark_optionmenu));
        assertEquals(List.of("Older", "https://www.facebook.com"), historyTitles());
        // Position 3 is now "Older". Tapping it loads its URL and closes the list.
        click(row(list, 3));
        assertEquals("https://older.org", loaded());
        assertFalse(list.isAttachedToWindow());

        // The list is reopened because the tap closed it, and the clear button is on that screen.
        list("History", R.id.recycler_history);
        click(browser.findViewById(R.id.clear_history));
        assertTrue(PreferenceHelper.getHistoryList(browser).isEmpty());
        assertTrue(browser.findViewById(R.id.no_history).isShown());
    }

    private List<String> historyTitles() {
        List<String> titles = new ArrayList<>();
        for (History_Data visit : PreferenceHelper.getHistoryList(browser)) titles.add(visit.getName());
        return titles;
    }

    /** Lets the tab switcher's animations run to their end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The title bar of the tab with that title in the switcher. */
    private View tabBar(String title) {
        ArrayList<View> found = new ArrayList<>();
        // The search stays inside the switcher's tab container, so the same text elsewhere, such
        // as in the address bar, is not matched.
        browser.findViewById(de.mrapp.android.tabswitcher.R.id.tab_container).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // The match is the title's text view, and its parent is the tab's title bar, which holds
        // the close button.
        return (View) found.get(0).getParent();
    }

    /** A touch at the view's centre: tabs in the switcher take touches, not clicks. */
    private void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is taken in window coordinates and sent to the decor view, so the switcher's
        // own touch handling sees it.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = browser.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift comes 50 ms after the down, well under the long-press timeout, so it counts as
        // a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private void undo() {
        ArrayList<View> found = new ArrayList<>();
        // The undo action is found by the R.string.str_undo text shown after a tab is closed or
        // all tabs are cleared.
        browser.getWindow().getDecorView().findViewsWithText(found, browser.getString(R.string.str_undo), View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        settle();
    }

    @Test
    public void tabsAreAddedSwitchedClosedAndCleared() {
        open();
        TabSwitcher tabs = browser.findViewById(R.id.tab_switcher);
        click(browser.findViewById(R.id.google));
        // The quick link loads into the tab already selected, which is kept to compare with later.
        Tab google = tabs.getSelectedTab();
        click(browser.findViewById(R.id.web_menu));
        choose(browser.getString(R.string.add_tab_menu_item));
        settle();
        assertEquals(2, tabs.getCount());
        // The web view's tag holds the tab it serves, and assertSame checks that it is the new
        // selected tab itself.
        assertSame(tabs.getSelectedTab(), PrivateBrowser.web_view.getTag());
        assertTrue(browser.findViewById(R.id.custom_web).isShown());

        click(browser.findViewById(R.id.tab_switcher_button));
        settle();
        assertTrue(tabs.isSwitcherShown());
        // Touching Google's bar selects that tab, hides the switcher and loads its URL into the
        // web view.
        touch(tabBar("https://www.google.com"));
        assertFalse(tabs.isSwitcherShown());
        assertSame(google, PrivateBrowser.web_view.getTag());
        assertEquals("https://www.google.com", loaded());
        assertTrue(PrivateBrowser.web_view.isShown());

        click(browser.findViewById(R.id.tab_switcher_button));
        settle();
        String title = browser.getString(R.string.tab_title);
        // The new tab carries the R.string.tab_title title. Closing it leaves Google as the only
        // tab.
        click(tabBar(title).findViewById(de.mrapp.android.tabswitcher.R.id.close_tab_button));
        settle();
        assertEquals(1, tabs.getCount());
        assertSame(google, tabs.getTab(0));
        undo();
        assertEquals(2, tabs.getCount());

        // Clear is run straight through the toolbar menu's action id.
        tabs.getToolbarMenu().performIdentifierAction(R.id.clear_tabs_menu_item, 0);
        settle();
        assertEquals(0, tabs.getCount());
        assertTrue(tabs.getEmptyView().isShown());
        // Undo after clearing brings both tabs back.
        undo();
        assertEquals(2, tabs.getCount());
    }
}
