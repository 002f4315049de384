package com.melralor.core.implementations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

import com.melralor.core.annotations.MooDescription
import com.melralor.core.implementations.theme.MooTheme

/**
 * This class is the base class for every fragment which uses view binding used in melralor
 */
abstract class MooFragmentBinding<VB : ViewBinding> : MooFragment(), LifecycleObserver {

    /**
     * Non-null only from onCreateView until the view is destroyed; binding throws outside that
     * window.
     */
    private var _binding: VB? = null

    /**
     * The binding of the view
     */
    protected val binding: VB
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = setupBinding(inflater, container)
        return binding.root
    }

    /**
     * Here you can configure the binding
     * @param[inflater] layout inflater
     * @param[container] parent view
     * @return the binding
     */
    abstract fun setupBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Executed when the view is created.
     */
    @MooDescription(
        message = "Function to replace the use of onCreateView"
    )
    protected abstract fun viewCreated()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the view lifecycle, not the fragment's, so clearViewBinding runs when each view
        // instance is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(this)
        viewCreated()
    }

    /**
     * Also unregisters so the fragment is not held by a view lifecycle that has ended.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearViewBinding() {
        _binding = null
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Invoked when the fragment's view is destroyed
     */
    override fun onDestroyView() {
        // Cleared before super so no code run during destruction reaches the old views.
        _binding = null //binding clear
        super.onDestroyView()
    }

    /**
     * Applied to the binding.
     * @param[action] Binding action
     * @see[MooFragmentBinding]
     */
    protected fun applyBinding(action: VB.() -> Unit) = binding.action()

    /**
     * Applied to the theme.
     * @param[action] Theme action
     * @see[MooFragmentBinding]
     */
    protected fun applyThemes(action: MooTheme.() -> Unit) = theme.action()
}
