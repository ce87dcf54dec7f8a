/*
 * Fills a three-column photo grid with a camera tile, the view model's sample photos and the
 * chosen folder's photos, and sends the tapped photo (on Next) or a fresh camera shot to
 * openNextScreen. A folder list starts hidden; it is fed by viewModel.folders and toggled by the
 * change-folder row, and picking a folder reruns loadPhotos. openNextScreen writes the photo into
 * the PhotoManager singleton before it routes, so the next screen reads it from there.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import com.main.coreai.cropper.CropImageOptions
import app.fashion.ui.FolderAdapter
import app.gallery.data.AlbumFolder
import com.elrino.artimindchatbox.databinding.ActivityAiSelectionBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.camerax.CameraXTakePhotoActivity
import com.elrino.artimindchatbox.classes.main.remove_obj.ui.RemoveObjectActivity
import com.elrino.artimindchatbox.classes.main.ui.adapter.AIGeneratorSelectionAdapter
import com.main.coreai.model.Photo
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * US photo selection: every photo tool passes through it. The picked photo goes to the screen that
 * PhotoManager.screen names (style generation, enhance, remove object, expand), or back to the
 * editor with result 999 when the editor asked for another photo.
 */
@AndroidEntryPoint
class AIGeneratorSelectionActivity : AIGeneratorSelectionBaseActivity<Any>() {

    /**
     * Set in onContentReady; every listener below reads it, so nothing may touch it before that
     * call.
     */
    private lateinit var binding: ActivityAiSelectionBinding
    private val viewModel: SelectPhotoViewModel by viewModels()
    private lateinit var photoAdapter: AIGeneratorSelectionAdapter
    /**
     * Mirrors the grid: index 0 is the camera tile, then the samples, then the folder's photos,
     * and txtNext maps photoAdapter.selectedItemPosition straight into it, so this order must
     * match what the adapter shows.
     */
    private val photos = arrayListOf<Photo>()
    /**
     * Holds the running folder collection, so picking another folder cancels the old flow before
     * two collectors both clear and refill photos.
     */
    private var loadJob: Job? = null

    /**
     * Registered as a field, because result launchers must be registered before the activity is
     * started.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val name = result.data?.getStringExtra(CameraXTakePhotoActivity.ARG_NAME_FILE)
            // A cancelled shot or a result without a file name does nothing; the user stays on the
            // grid.
            if (result.resultCode == Activity.RESULT_OK && name != null) {
                // The camera returns only a file name, which is looked up in cacheDir: "a.jpg"
                // becomes cacheDir/a.jpg, given to the Photo both as a path and as a file Uri
                // string.
                val path = File(cacheDir, name).path
                openNextScreen(Photo(name, path, null, Uri.fromFile(File(path)).toString()))
            }
        }

    override fun onContentReady() {
        super.onContentReady()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_selection)
        setFullScreen(true)

        // The adapter's add-image tile opens the camera; its result arrives in cameraLauncher.
        photoAdapter = AIGeneratorSelectionAdapter(this)
        photoAdapter.setOnClickAddImageListener {
            CameraXTakePhotoActivity.launch(cameraLauncher, this)
        }
        binding.rcvListPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rcvListPhoto.adapter = photoAdapter

        val folderAdapter = FolderAdapter(object : FolderAdapter.FolderListener {
            // hasAlreadySelected is true when the folder already shown is tapped again: the list
            // closes but the grid is not reloaded.
            override fun onFolderSelected(folder: AlbumFolder, hasAlreadySelected: Boolean) {
                binding.tvFolderName.text = folder.name
                binding.rcvListFolder.visibility = View.GONE
                if (!hasAlreadySelected) loadPhotos(folder.id)
            }

            // A name entry in place of a folder loads with null, the all-photos list.
            override fun onNameSelected(name: String, hasAlreadySelected: Boolean) {
                binding.tvFolderName.text = name
                binding.rcvListFolder.visibility = View.GONE
                if (!hasAlreadySelected) loadPhotos(null)
            }
        })
        binding.rcvListFolder.layoutManager = LinearLayoutManager(this)
        binding.rcvListFolder.adapter = folderAdapter
        binding.rcvListFolder.visibility = View.GONE
        // collectLatest keeps the folder list in step with the view model for as long as the
        // activity's scope lives.
        lifecycleScope.launch {
            viewModel.folders.collectLatest { folderAdapter.submitFolders(it) }
        }

        binding.rlChangeFolder.setOnClickListener {
            binding.rcvListFolder.visibility =
                if (binding.rcvListFolder.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.imgClose.setOnClickListener { finish() }
        binding.txtNext.setOnClickListener {
            // getOrNull turns a position outside photos into null, so Next then does nothing;
            // openNextScreen also ignores a photo without a picturePath.
            photos.getOrNull(photoAdapter.selectedItemPosition)?.let { openNextScreen(it) }
        }
        // The first load shows all photos before any folder is picked.
        loadPhotos(null)
    }

    /** The camera item first, then the samples, then the folder's photos (null: all photos). */
    private fun loadPhotos(folderId: String?) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Each emission rebuilds the whole list from scratch, so repeated emissions never
            // duplicate items.
            viewModel.loadPhotosByFolderId(folderId).collectLatest { folderPhotos ->
                photos.clear()
                photos.add(Photo(null, null, null, null, isItemAddPhoto = true))
                photos.addAll(viewModel.samplePhotos)
                photos.addAll(folderPhotos)
                photoAdapter.setData(photos)
            }
        }
    }

    private fun openNextScreen(photo: Photo) {
        // A photo without a path is dropped silently and no screen opens.
        val path = photo.picturePath ?: return
        val photoManager = PhotoManager.getInstance()
        // Written before any branch, including the pregen one, so the editor finds the new photo
        // here after result 999.
        photoManager.photo = photo
        photoManager.imagePath = path
        val navigator = ActivityNavigator.getInstance()
        // Checked in order: the pregen caller first, then the expand extra (which wins over any
        // screen value), then enhance and remove object; any other screen, or none, goes to style
        // generation, where the intent's KEY_STYLE_ID wins over PhotoManager's styleModel.
        when {
            intent.getStringExtra("from_screen") == "pregen" -> {
                setResult(999)
                finish()
            }
            intent.getBooleanExtra("from_photo_expand_tool", false) || photoManager.screen == EditorScreen.EXPAND ->
                navigator.openExpand(this, path, false)
            photoManager.screen == EditorScreen.ENHANCE -> navigator.openEnhancePreview(this, path, false)
            photoManager.screen == EditorScreen.REMOVE_OBJ -> RemoveObjectActivity.start(this, path, false)
            else -> navigator.openGeneratePhoto(
                this,
                Uri.fromFile(File(path)),
                CropImageOptions(),
                intent.getStringExtra("KEY_STYLE_ID") ?: photoManager.styleModel?.id,
                intent.getBooleanExtra("REGENERATE_WITH_OTHER_STYLE", false)
            )
        }
    }
}
