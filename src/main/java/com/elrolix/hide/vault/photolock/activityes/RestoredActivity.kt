/*
 * Shows a grid of restored images that are loaded off the main thread. onCreate binds the layout
 * and sets the toolbar title from the "Type" extra. It then attaches a RestoredImageAdapter backed
 * by alImageData and calls getRestoredPhotos. That call starts GetRestoredImagesAsyncTask with a
 * MyDataHandler, and a message with what 1000 carries the image list that refills alImageData and
 * the grid. The adapter has to be attached before the task starts, because the handler writes into
 * it.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.GridView
import com.elrolix.hide.vault.photolock.AsyncTask.GetRestoredImagesAsyncTask
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.adapters.RestoredImageAdapter
import com.elrolix.hide.vault.photolock.databinding.ActivityRestoredBinding
import com.elrolix.hide.vault.photolock.models.ImageData
import androidx.appcompat.app.AppCompatActivity

class RestoredActivity : AppCompatActivity() {
    lateinit var binding: ActivityRestoredBinding
    /**
     * This is the list handed to the adapter when it is built; the handler clears and refills it
     * in place rather than replacing it.
     */
    var alImageData: ArrayList<ImageData> = ArrayList()
    lateinit var gridRestored: GridView
    lateinit var adapterImage: RestoredImageAdapter
    /**
     * A new handler is created on each getRestoredPhotos call and passed to the task, which
     * reports back through it.
     */
    private var myDataHandler: MyDataHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestoredBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val type = intent.getStringExtra("Type")
        setSupportActionBar(binding.toolbar)
        binding.tvTital.text=type
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            actionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back) // custom icon
        }

        actionBar!!.setDisplayShowTitleEnabled(true)

        gridRestored=findViewById(R.id.gridRestored)
        adapterImage = RestoredImageAdapter(this@RestoredActivity, alImageData)
        gridRestored.adapter=adapterImage
        getRestoredPhotos()
    }
    /**
     * Returns true only for the toolbar's up arrow, which is handled as a back press; any other
     * item returns false so the framework can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            else -> result = false
        }
        return result
    }
    fun getRestoredPhotos() {
        myDataHandler = MyDataHandler()
        GetRestoredImagesAsyncTask(
                this@RestoredActivity,
                myDataHandler
        ).execute()
    }

    /**
     * Handler() with no Looper binds to the creating thread's Looper; getRestoredPhotos runs from
     * onCreate on the main thread, so handleMessage also runs there and may touch views.
     */
    inner class MyDataHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // photos loaded in background
                1000 -> {
                    gridRestored.visibility=View.VISIBLE
                    alImageData.clear()
                    // The cast expects the task to send an ArrayList<ImageData> as obj; any other
                    // type throws ClassCastException here.
                    alImageData.addAll(msg.obj as java.util.ArrayList<ImageData>)
                    adapterImage.AddAllData(alImageData)
                    Log.e("TAG", "handleMessage:=== "+alImageData.size )
                    adapterImage.notifyDataSetChanged()

                }
                // background loading failed
                2000 -> {
                }
                else -> {}
            }
        }
    }
}
