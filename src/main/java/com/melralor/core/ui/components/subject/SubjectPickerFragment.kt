/*
 * The dialog is built through newInstance, which stores the event and theme as serializable
 * arguments. onViewCreated reads them back and dismisses at once when the event is missing;
 * otherwise it sets up the list and asks Router for subjects. The Router callback feeds
 * updateList, which passes the list state to listState and swaps in the adapter's data only in the
 * NONE state. A row tap and the cancel button both report through targetFragment's
 * onActivityResult with targetRequestCode, then dismiss. A result reaches the caller only when a
 * target fragment has been set.
 */
package com.melralor.core.ui.components.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.databinding.CoreSubjectListPopupBinding
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout

// Dialog that requests the list of subjects for the given event, lets the user
// pick one and passes the selected subject back to the target fragment.
class SubjectPickerFragment: DialogFragment() {

    companion object {
        fun newInstance(event: MooEvent, theme: MooTheme): DialogFragment {
            return SubjectPickerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("event", event)
                    putSerializable("theme", theme)
                }
            }
        }
    }

    private lateinit var _binding: CoreSubjectListPopupBinding

    private var event: MooEvent? = null
    private var theme: MooTheme? = null

    /**
     * Lazy so it is first built in initView, after onViewCreated has read theme; built earlier, it
     * would keep a null theme and leave rows unstyled.
     */
    private val adapter: SubjectListAdapter by lazy {
        SubjectListAdapter(object : SubjectListAdapter.OnClickListener {
            override fun onClick(subjectContext: SubjectContext) {
                sendContext(subjectContext)
            }
        }, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CoreSubjectListPopupBinding
            .inflate(layoutInflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? turns a value of the wrong type into null, which sends a bad event down the dismiss
        // path; a null theme only leaves rows unstyled.
        event = arguments?.getSerializable("event")?.let { it as? MooEvent }
        theme = arguments?.getSerializable("theme")?.let { it as? MooTheme }
        if (event != null){
            initView()
            // The let gives a non-null local for the Router call, whose callback passes both the
            // subjects and the list state.
            this.event?.let { event ->
                Router.triggerSubjectRequest(event){classes,state ->
                    updateList(classes,state)
                }
            }
        }else{
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume; on a 1080-pixel-wide screen the dialog becomes 1026 pixels wide
        // (1080 × 0.95), with height following content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    private fun initView(){
        _binding.apply {
            subjectsRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            subjectsRecyclerview.adapter = adapter
        }

        _binding.changeSubjectTitle.text = MooResources.getMooString("changeSubject")
        _binding.cancel.text = MooResources.getMooString("cancel")
        _binding.cancel.setOnClickListener{
            cancel()
        }
    }

    private fun updateList(subjects: List<SubjectContext>?, state:ListState){
        when(state){
            // Only NONE brings data; a null list here keeps the previous rows, and every other
            // state just updates listState.
            ListState.NONE -> {
                _binding.listState.setState(state)
                subjects?.let {
                    adapter.subjectList = it
                    // A full refresh also rebinds the old and new last rows, so separators move
                    // with the list's end.
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                _binding.listState.setState(state)
            }
        }
    }

    // passes the selected subject back to the target fragment
    @Suppress("DEPRECATION")
    fun sendContext(subject: SubjectContext) {
        // The receiver reads the chosen subject from the subjectContext extra.
        val intent = Intent().putExtra("subjectContext", subject)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss() //closes the dialog
    }

    @Suppress("DEPRECATION")
    private fun cancel(){
        // Cancelling sends no intent, so the receiver gets null data with RESULT_CANCELED.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
        dismiss()
    }
}
