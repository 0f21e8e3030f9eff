/*
 * Lists the direct children of a stored document-tree folder through the content resolver and
 * keeps the URIs whose last path segment ends in "mp4". The "whatsapp" preference picks which
 * fragment list receives them, and that list is then posted to the view model's LiveData. As a
 * suspend call, it switches to Dispatchers.Main only to hide the loading view, then calls onDone
 * and sets firstResume.
 */
package app.ui

import android.net.Uri
import android.provider.DocumentsContract
import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhatsappVideoLoader(
    private val fragment: WhatsappVideosFragment,
    private val folderUri: String,
    private val onDone: () -> Unit
) {
    suspend fun load() {
        // A detached fragment has no context, so returning here also skips onDone and firstResume.
        if (fragment.context == null) return
        val activity = fragment.requireActivity()

        val treeUri = Uri.parse(folderUri)
        val mUri = DocumentsContract.buildDocumentUriUsingTree(
            treeUri,
            DocumentsContract.getTreeDocumentId(treeUri)
        )
        val videoFiles = ArrayList<String>()
        // Any failure while building URIs or querying is printed and ends the scan. URIs found
        // before it are still used, and a failure before the query leaves an empty list, which the
        // code below posts.
        try {
            val buildChildDocumentsUriUsingTree =
                DocumentsContract.buildChildDocumentsUriUsingTree(
                    mUri,
                    DocumentsContract.getDocumentId(mUri)
                )
            activity.contentResolver.query(
                buildChildDocumentsUriUsingTree,
                arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED
                ),
                null,
                null,
                null
            )?.use {
                while (it.moveToNext()) {
                    val build = DocumentsContract.buildDocumentUriUsingTree(mUri, it.getString(0))

                    if (build.toString().contains(".nomedia")) continue
                    if ("$build" != "") {
                        val checkString = build?.lastPathSegment ?: ""
                        // The match is case-sensitive: a segment ending in "mp4" is kept, one
                        // ending in "MP4" is not.
                        if (checkString.endsWith("mp4"))
                            videoFiles.add("$build")
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        if(fragment.getPrefs().sharedPrefs.getString("whatsapp","") == "wb"){
            // An unchanged non-empty list is not posted again: the adapter still shows it, and only
            // the loading view goes, on the main thread. A new list is posted, as load runs on the
            // fragment's IO scope.
            if(fragment.imageItems == videoFiles && videoFiles.isNotEmpty()){
                withContext(Dispatchers.Main, { fragment.setLoadingVisible(false) })
            }else{
                fragment.imageItems.clear()
                fragment.imageItems.addAll(videoFiles.toList())
                fragment.viewModel.liveData.postValue(fragment.imageItems)
            }
        }else{
            // Equality compares elements in order, so the same URIs returned in a new cursor order
            // count as a change and are posted.
            if(fragment.videoItems == videoFiles && videoFiles.isNotEmpty()){
                withContext(Dispatchers.Main, { fragment.setLoadingVisible(false) })
            }else{
                fragment.videoItems.clear()
                fragment.videoItems.addAll(videoFiles.toList())
                fragment.viewModel.liveData.postValue(fragment.videoItems)
            }
        }
        onDone()
        fragment.firstResume = true
    }
}
