package com.elrolix.hide.vault.photolock.activityes

import android.os.Bundle
import android.os.Environment
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.utils.Config
import com.elrolix.hide.vault.photolock.utils.Constant
import java.io.File
import java.io.IOException

/**
 * Recovery scan. Walks shared storage for image files left in hidden folders (such as .thumbnails)
 * or kept as hidden trashed copies, copies each into Config.IMAGE_RECOVER_DIRECTORY, shows how many
 * it found and returns RESULT_OK so the home screen rebuilds the restored tile.
 */
class ScannerActivity : AppCompatActivity() {
    lateinit var ivStartScanAnim: ImageView
    lateinit var tvItems: TextView
    private val storage = Environment.getExternalStorageDirectory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        ivStartScanAnim = findViewById(R.id.iv_start_scan_anim)
        tvItems = findViewById(R.id.tvItems)
        ivStartScanAnim.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scan_animation))
        val recoverDir = File(Config.IMAGE_RECOVER_DIRECTORY).also { it.mkdirs() }
        Thread {
            val found = scan(storage, recoverDir, false)
            runOnUiThread {
                ivStartScanAnim.clearAnimation()
                tvItems.text = "$found photos found"
                setResult(RESULT_OK)
            }
        }.start()
    }

    /**
     * Counts the images under dir that sit in a hidden folder or are hidden themselves, copying
     * each one not already in recoverDir, named after its path under shared storage so that leftovers
     * of one name in different folders keep apart. The vault's own folder and recoverDir are skipped.
     */
    private fun scan(dir: File, recoverDir: File, hidden: Boolean): Int {
        if (dir == recoverDir || dir.absolutePath == Constant.hideImage) return 0
        var found = 0
        for (file in dir.listFiles() ?: return 0) {
            val isHidden = hidden || file.name.startsWith(".")
            if (file.isDirectory) {
                found += scan(file, recoverDir, isHidden)
            } else if (isHidden && file.extension.lowercase() in IMAGE_EXTENSIONS) {
                found++
                val copy = File(recoverDir, file.relativeTo(storage).path.replace(File.separatorChar, '_').trimStart('.'))
                if (!copy.exists()) {
                    try {
                        file.copyTo(copy)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return found
    }

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
    }
}
