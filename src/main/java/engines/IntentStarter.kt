/*
 * The result comes back later to the activity's onActivityResult, matched by requestCode; a failed
 * task starts nothing, because only success is handled.
 */
package engines

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Starts the Intent a task gives for a result with the given request code.
 */
class IntentStarter(val activity: Activity, val requestCode: Int) : OnSuccessListener<Intent> {

    override fun onSuccess(intent: Intent) {
        activity.startActivityForResult(intent, requestCode)
    }
}
