/*
 * Routes two kinds of callbacks through one object: logbook history responses for a history
 * fragment, and activity results for a schedule-creation screen. Which constructor is used decides
 * the stored target, and each callback casts that target to the type it expects. Activity results
 * are dispatched on a "request_code" extra into patient, test or address handling, which writes
 * into the activity's fields and refreshes its inputs. History responses have their order-date
 * strings parsed into orderDt, then are sorted and handed to the fragment's adapter.
 */
package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.elvarix.prodiahomeservicev2.logbook.fragments.HistoryLogbookFragment
import com.elvarix.prodiahomeservicev2.model.SearchPatient
import com.elvarix.prodiahomeservicev2.model.Test
import com.elvarix.prodiahomeservicev2.model.responses.LogBookHistoryResponse
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity
import java.text.SimpleDateFormat
import java.util.Locale

class CallbackRouter : Observer<LogBookHistoryResponse>, ActivityResultCallback<ActivityResult> {
  companion object {
    private const val DEFAULT_REQUEST_CODE = 0
    private const val RC_SELECT_PATIENT = 100
    private const val RC_SELECT_TEST = 101
    private const val RC_SEARCH_ADDRESS = 102
  }

  @JvmField
  val instanceTarget: Any

  constructor(instanceTarget: HistoryLogbookFragment) {
    this.instanceTarget = instanceTarget
  }

  constructor(instanceTarget: CreateScheduleActivity) {
    this.instanceTarget = instanceTarget
  }

  override fun onActivityResult(result: ActivityResult) {
    // Only valid on an instance built with the CreateScheduleActivity constructor, otherwise this
    // cast throws.
    val activity = instanceTarget as CreateScheduleActivity
    if (result.resultCode == Activity.RESULT_OK) {
      // Results other than RESULT_OK are ignored, and a missing extra yields 0, which matches no
      // branch.
      when (result.data!!.getIntExtra("request_code", DEFAULT_REQUEST_CODE)) {
        RC_SELECT_PATIENT -> {
            val patient = result.data!!.getSerializableExtra("patient") as SearchPatient
            activity.selectedPatient = patient
            activity.fillPatientFields(patient)
        }

        RC_SELECT_TEST -> {
            activity.selectedTestsForSearch =
                result.data!!.getSerializableExtra("SelectedTests") as ArrayList<Test>
            // Both lists are replaced rather than cleared, so a repeated result never stacks
            // entries from an earlier one.
            activity.selectedTests = arrayListOf<Test>()
            activity.pendingTests = arrayListOf<Test>()
            for (test in activity.selectedTestsForSearch) {
              if (test.checked == "true") {
                activity.selectedTests.add(test)
              }
            }
            // Flags are compared as the string "true", and one test can land in both lists.
            for (test in activity.selectedTestsForSearch) {
              if (test.isEducated == "true") {
                activity.pendingTests.add(test)
              }
            }

            activity.setupTestList(activity.selectedTests)
            activity.amountInput.setText(activity.formatTotalAmount())
        }

        RC_SEARCH_ADDRESS -> {
            activity.orderAddress = result.data!!.getStringExtra("ADDRESS")
            activity.addressLat = result.data!!.getStringExtra("ADDRESS_LAT")
            activity.addressLong = result.data!!.getStringExtra("ADDRESS_LONG")
            activity.addressInput.setText(activity.orderAddress)
        }
      }
    }
  }

  override fun onChanged(response: LogBookHistoryResponse) {
    // Only valid on an instance built with the HistoryLogbookFragment constructor.
    val fragment = instanceTarget as HistoryLogbookFragment
    fragment.binding.swipeRefreshLayout.setRefreshing(false)
    for (history in response.data) {
      // An empty orderDate skips parsing, so orderDt keeps whatever value it already had.
      val hasOrderDate: Boolean = history.orderDate.length > 0
      if (hasOrderDate) {
        val sdf: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        // Expects day-month-year with dashes; an unparseable string makes parse throw.
        history.orderDt = sdf.parse(history.orderDate)!!
      }
    }

    // sortedWith returns a new list, and notifyDataSetChanged redraws every row.
    fragment.adapter.histories = response.data.sortedWith(DescendingOrderDateComparator<Any>()).toMutableList()
    fragment.adapter.notifyDataSetChanged()
  }
}
