/*
 * Lists status images from the stored document tree and compares them with the fragment's cached
 * list for the selected app variant. It then either only hides the loading view on the main
 * thread, or refills that cache in reverse order and posts it to statusImages. Afterwards onLoaded
 * runs and firstResume is set, unless the tree URI is missing.
 */
package app.ui

import android.provider.DocumentsContract
import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment
import kotlin.jvm.internal.Ref
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun statusLoadContinuation(fragment: WhatsappImagesFragment, loadedItems: Ref.ObjectRef<List<String>>, onLoaded: () -> Unit) {
    try {
        val treeUri = fragment.viewModel.statusTreeUri ?: return
        // Throws when detached; the generic catch below prints it and onLoaded still runs.
        fragment.requireActivity()
        val buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
        loadedItems.element = WhatsappImagesFragment.listImageFiles(fragment, buildDocumentUriUsingTree)
        // Handling WhatsApp Business or regular WhatsApp
        if (fragment.getPrefs().sharedPreferences.getString("whatsapp", "") == "wb") {
            // An empty listing always takes the else branch, clearing the cache and posting an
            // empty list.
            if (fragment.videoItems == loadedItems.element && loadedItems.element.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    loadVideoItems(fragment)
                }
            } else {
                fragment.videoItems.clear()
                // Example: a listing [a, b, c] is cached and posted as [c, b, a].
                fragment.videoItems.addAll(loadedItems.element.reversed())
                fragment.viewModel.statusImages.postValue(fragment.videoItems)
            }
        } else {
            // Regular WhatsApp
            if (fragment.documentItems == loadedItems.element && loadedItems.element.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    loadDocumentItems(fragment)
                }
            } else {
                fragment.documentItems.clear()
                fragment.documentItems.addAll(loadedItems.element.reversed())
                fragment.viewModel.statusImages.postValue(fragment.documentItems)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // firstResume is set only when onLoaded returns normally.
    try {
        onLoaded.invoke()
        fragment.firstResume = true
    } catch (e2: Exception) {
        e2.printStackTrace()
    }
}

// The WhatsApp Business list is unchanged: the adapter still shows it, only the loading view goes.
fun loadVideoItems(fragment: WhatsappImagesFragment) {
    fragment.setLoadingVisible(false)
}

// The WhatsApp list is unchanged: the adapter still shows it, only the loading view goes.
fun loadDocumentItems(fragment: WhatsappImagesFragment) {
    fragment.setLoadingVisible(false)
}
