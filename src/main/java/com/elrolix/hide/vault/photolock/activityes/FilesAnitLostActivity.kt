package com.elrolix.hide.vault.photolock.activityes

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivityFileAntiLostBinding

class FilesAnitLostActivity : AppCompatActivity() {
    lateinit var binding: ActivityFileAntiLostBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileAntiLostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.incToolbar.toolbar)
        binding.incToolbar.tvToolbarTitle.setText("File-Anti Lost")
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            // The icon is wrapped before tinting so the tint goes on the wrapper. The `!!` throws
            // during `onCreate` if the drawable resource cannot be loaded.
            val upArrow: Drawable = AppCompatResources.getDrawable(
                applicationContext,
                R.drawable.ic_arrow_back
            )!!
            val wrapDrawable = DrawableCompat.wrap(upArrow)
            DrawableCompat.setTint(wrapDrawable, resources.getColor(R.color.icon_tint))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(wrapDrawable)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.tital_setting)
        }
    }

    /**
     * Only the toolbar up arrow is handled, and it goes through the normal back path. Returning
     * false passes every other item on to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }
}
