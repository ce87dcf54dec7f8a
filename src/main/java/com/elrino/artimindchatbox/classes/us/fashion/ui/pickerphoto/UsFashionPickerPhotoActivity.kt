/*
 * onContentReady wires the views, then observeData subscribes to the view model's folders, samples
 * and resized paths before requestPhotos starts the folder fetch. A non-empty folder list loads a
 * page of photos, and later folder picks replace that page. Generate stores the chosen photo, may
 * pass through the paywall, and asks the view model to resize it. The resized path then opens the
 * loading screen and closes this one.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.fashion.FashionConceptStore
import app.fashion.ui.FolderAdapter
import app.gallery.data.AlbumFolder
import app.styles.adapter2.PhotoAdapter
import com.bumptech.glide.Glide
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.utils.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * AI fashion step 3: the user picks the photo to dress in the styles chosen on the preview. The
 * photo is downscaled by [PickerPhotoViewModel], its path handed to [FashionConceptStore] and the
 * loading screen started. A user who is not premium passes the paywall first ("should_show_sub").
 */
@AndroidEntryPoint
class UsFashionPickerPhotoActivity : HiltPickerPhotoActivity<Any?>() {

    /**
     * viewModels() scopes this to the activity, so it is created on first use and survives
     * configuration changes.
     */
    private val viewModel: PickerPhotoViewModel by viewModels()

    private lateinit var photoAdapter: PhotoAdapter
    private lateinit var folderAdapter: FolderAdapter
    private lateinit var txtFolder: TextView
    private lateinit var rvFolders: RecyclerView
    /**
     * Holds the running page collection. loadPage cancels it before starting the next, so a slower
     * earlier folder cannot refill the grid after a newer choice.
     */
    private var pageJob: Job? = null
    /**
     * Read once in onContentReady. A missing extra gives false, and then the paywall is never
     * shown here.
     */
    private var shouldShowSub = false

    /**
     * Registered while the activity is constructed, as the result API requires before the activity
     * starts. Granted or denied, the answer goes straight to startFetchFolderData.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> viewModel.startFetchFolderData(granted) }

    /**
     * The result code is not read; premium state alone decides. Leaving the paywall without buying
     * therefore just returns the user to this screen.
     */
    private val paywallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Generation goes on only once the purchase has gone through.
        if (PremiumManager.getInstance().isPremium()) startGenerate()
    }

    override fun onContentReady() {
        super.onContentReady()
        setContentView(R.layout.activity_us_fashion_picker_photo)
        shouldShowSub = intent.getBooleanExtra("should_show_sub", false)

        txtFolder = findViewById(R.id.txtPickerFolder)
        rvFolders = findViewById(R.id.rvPickerFolders)
        photoAdapter = PhotoAdapter(Glide.with(this)).apply { setHasAddItem(false) }
        findViewById<RecyclerView>(R.id.rvPickerPhotos).apply {
            layoutManager = GridLayoutManager(this@UsFashionPickerPhotoActivity, 3)
            adapter = photoAdapter
        }
        folderAdapter = FolderAdapter(object : FolderAdapter.FolderListener {
            // Choosing the folder already shown only closes the list, while any other folder
            // replaces the grid.
            override fun onFolderSelected(folder: AlbumFolder, hasAlreadySelected: Boolean) {
                txtFolder.text = folder.name
                rvFolders.visibility = View.GONE
                if (!hasAlreadySelected) loadPage(folder.id)
            }

            override fun onNameSelected(name: String, hasAlreadySelected: Boolean) {
                txtFolder.text = name
                rvFolders.visibility = View.GONE
                // A name pick loads with a null folder id, which is the same page observeData
                // loads when folders first arrive.
                if (!hasAlreadySelected) loadPage(null)
            }
        })
        rvFolders.layoutManager = LinearLayoutManager(this)
        rvFolders.adapter = folderAdapter

        findViewById<ImageView>(R.id.imgPickerBack).setOnClickListener { finish() }
        txtFolder.setOnClickListener {
            rvFolders.visibility = if (rvFolders.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        findViewById<Button>(R.id.btnPickerGenerate).setOnClickListener { onGenerateClick() }

        observeData()
        requestPhotos()
        if (!AppPreferences.getInstance().isShowTipsPhoto) {
            PhotoPickerDialogFragment.create().show(supportFragmentManager, "PhotoPickerDialogFragment")
        }
    }

    private fun observeData() {
        // An empty folder list loads no page, so the grid keeps whatever samples were set.
        viewModel.foldersLiveData.observe(this) { folders ->
            folderAdapter.submitFolders(folders)
            if (folders.isNotEmpty()) loadPage(null)
        }
        viewModel.samplePhotosLiveData.observe(this) { samples ->
            photoAdapter.setPhotos(samples, true)
        }
        // Collects for as long as the activity lives, even while it is stopped. openLoading
        // finishes the activity after a path arrives.
        lifecycleScope.launch {
            viewModel.resizedPathsFlow.collect { path -> openLoading(path) }
        }
    }

    private fun requestPhotos() {
        // TIRAMISU and later read images through READ_MEDIA_IMAGES, while older versions need
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            viewModel.startFetchFolderData(true)
        } else {
            // Without access the samples are shown; the answer fetches again if it differs.
            viewModel.startFetchFolderData(false)
            permissionLauncher.launch(permission)
        }
    }

    private fun loadPage(folderId: String?) {
        pageJob?.cancel()
        pageJob = lifecycleScope.launch {
            viewModel.loadPhotoPage(folderId).collect { images ->
                photoAdapter.clearPhotos()
                photoAdapter.addSelectedImages(images, true)
            }
        }
    }

    private fun onGenerateClick() {
        val photo = photoAdapter.getSelectedPhoto() ?: return
        PhotoManager.getInstance().photo = photo
        // For example, shouldShowSub true for a user who is not premium opens the paywall.
        // shouldShowSub false goes straight to startGenerate whatever the premium state.
        if (shouldShowSub && !PremiumManager.getInstance().isPremium()) {
            paywallLauncher.launch(
                ActivityNavigator.getInstance()
                    .createSubscriptionFlowIntent(this, "TRIGGER_AT_GENERATE_PREGEN")
            )
            return
        }
        startGenerate()
    }

    private fun startGenerate() {
        // The resized copy comes back through resizedPathsFlow and opens the loading screen.
        viewModel.resizeSelectedPhoto()
    }

    private fun openLoading(path: String) {
        // The store gets the path before the loading screen starts. PURCHASED carries the premium
        // state as it is at this moment.
        FashionConceptStore.instance.photoPath = path
        val extras = bundleOf(
            "PROMPT" to PhotoManager.getInstance().prompt,
            "PURCHASED" to PremiumManager.getInstance().isPremium()
        )
        startActivity(ActivityNavigator.getInstance().createFashionLoadingIntent(this, extras))
        // Finishing here means back from the loading screen skips the picker.
        finish()
    }
}
