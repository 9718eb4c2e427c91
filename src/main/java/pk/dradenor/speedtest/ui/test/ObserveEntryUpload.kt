/*
 * Sends each mEntryUpload change to one EntryUploadHandler, using the activity as lifecycle owner.
 */
package pk.dradenor.speedtest.ui.test

// Observe mEntryUpload using EntryUploadHandler
fun GoTestActivity.observeEntryUpload() {
    var mEntryUpload = mViewModel.mEntryUpload
    val handler = GoTestActivity.EntryUploadHandler(this)
    mEntryUpload.observe(this) { value -> handler.invoke(value) }
}
