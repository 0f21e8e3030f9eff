/*
 * Switches a PinLockFragment between two layouts based on the spinner choice. items[0] acts as a
 * placeholder and is drawn gray. Picking it or items[1] snaps the spinner to position 1, clears
 * primaryInput and shows the form. Any other item hides the keyboard, clears both other inputs,
 * hides the form and shows help and footer.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.AdapterView

class SpinnerItemListener(
    val items: Array<String>,
    val fragment: PinLockFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // A null parent yields the string "null", which matches an item only if that item reads
        // exactly so.
        val selected = parent?.getItemAtPosition(pos).toString()
        val isPlaceholder = (selected == items[0])
        
        if (isPlaceholder) {
            (view as androidx.appcompat.widget.AppCompatTextView).setTextColor(Color.GRAY)
        } else {
            (view as androidx.appcompat.widget.AppCompatTextView).setTextColor(fragment.resources.getColor(2131099685))
        }

        if (selected == items[1] || selected == items[0]) {
            // When binding is null, no view is changed.
            fragment.binding?.apply {
                spinner.setSelection(1)
                primaryInput.setText("")
                formContainer.visibility = View.VISIBLE
                helpView.visibility = View.GONE
                footer.visibility = View.GONE
            }
        } else {
             try {
                 // A null view or context makes this cast throw. The catch prints it, and the
                 // layout changes below still run.
                 val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                 imm.hideSoftInputFromWindow(view?.windowToken, 0)
             } catch (e: Exception) {
                 e.printStackTrace()
             }
             
             fragment.binding?.apply {
                 input.setText("")
                 secondaryInput.setText("")
                 formContainer.visibility = View.GONE
                 formContainer.visibility = View.GONE
                 helpView.visibility = View.VISIBLE
                 footer.visibility = View.VISIBLE
             }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
