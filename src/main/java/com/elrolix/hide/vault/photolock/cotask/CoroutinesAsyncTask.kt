package com.elrolix.hide.vault.photolock.cotask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AsyncTask replacement on coroutines. execute() must be called on the main thread: onPreExecute
 * runs there at once, doInBackground on an IO thread, then onPostExecute back on the main thread.
 * The name given to the constructor is the subclasses' log TAG.
 */
open class CoroutinesAsyncTask<Params, Progress, Result>(protected val TAG: String) {

    open fun onPreExecute() {}

    open fun doInBackground(vararg params: Params?): Result? = null

    open fun onProgressUpdate(vararg values: Progress?) {}

    open fun onPostExecute(result: Result?) {}

    // The vararg array is created at the call site with the subclass's concrete Params type, so
    // the subclass's doInBackground bridge can cast it.
    fun execute(vararg params: Params?) {
        onPreExecute()
        CoroutineScope(Dispatchers.Main).launch {
            onPostExecute(withContext(Dispatchers.IO) { doInBackground(*params) })
        }
    }
}
