package com.elrolix.hide.vault.photolock.activityes

import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.elrolix.hide.vault.photolock.R

/**
 * Plays the hidden video at the absolute path in extra "filepath" (a ".bin" file; the player
 * detects the format from the content).
 */
class PlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)
        val videoView = findViewById<VideoView>(R.id.videoView)
        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        videoView.setVideoPath(intent.getStringExtra("filepath"))
        videoView.start()
    }
}
