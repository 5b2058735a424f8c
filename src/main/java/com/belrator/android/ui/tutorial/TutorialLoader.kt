package com.belrator.android.ui.tutorial

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncListDiffer
import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.TutorialEntity
import kotlinx.coroutines.launch

/**
 * Loads the tutorial pages (ApiService.getTutorials, ServiceRequest's default kind) in page order:
 * their texts go to [TutorialViewModel.tutorials], their images to the pager's adapter
 * ([TutorialViewModel.tracker]). With no pages, or when the call fails, tutorialState fires and
 * the screen closes the tutorial.
 */
fun TutorialViewModel.loadTutorial() {
    viewModelScope.launch {
        val response = ServiceRequest(repository, 19).loadRequest(this@loadTutorial, true)
        val pages = (response as? DataHolder.Success<*>)?.body?.let { (it as TutorialEntity).result }
            ?.sortedBy { it.index ?: 0 }
        if (pages.isNullOrEmpty()) {
            tutorialState.postValue(true)
            return@launch
        }
        // Set before the pager gets its pages, whose first selection reads them.
        tutorials.value = ArrayList(pages)
        @Suppress("UNCHECKED_CAST")
        (tracker.differOrBinder as AsyncListDiffer<String>).submitList(pages.map { it.image.orEmpty() })
    }
}
