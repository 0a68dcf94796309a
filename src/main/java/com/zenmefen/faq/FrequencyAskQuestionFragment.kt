package com.zenmefen.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.callback.MultiCallback
import app.faq.databinding.FaqFragmentBinding
import autoclear.AdapterClearObserver
import faq.DispatchingCallback
import faq.FrequencyAskAdapter
import faq.FrequencyAskUiModel as FrequencyAskUIModel
import faq.RecyclerTouchHelper
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.launchCoroutine
import com.zenmefen.utils.widgets.SelectionTrackerFactory
import faq.coroutines.JobState
import kotlinx.coroutines.launch
import observers.SelectionTrackerObserver
import selection.VerifyPresenter
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
/* Left out of the build (README): imports of the left-out inline copy of recyclerview-selection's SelectionTracker.Builder.build().
import android.os.Parcelable
import android.view.GestureDetector
import androidx.core.util.Preconditions
import auth.AuthCallbacks
import com.bumptech.glide.TargetActionRunnable
import com.zenmefen.splash.TaskRunnable
import feedback.FeedbackSink
import payment.PaymentRequest
import registry.ListenerRegistry
import u3.B_2
import u3.C_2
import u3.D_2
import u3.b_2
import u3.c_2
import u3.d_2
import u3.e_2
import u3.g_2
import u3.h_2
import u3.i_2
import u3.j
import u3.p_2
import u3.r_2
import u3.s_2
import u3.t_2
import u3.u_2
import u3.x_2
import u3.y_2
import u3.z_2
*/

class FrequencyAskQuestionFragment :
    JobState<FrequencyAskQuestionViewModel, FaqFragmentBinding>() {

    /**
     * The observer is added during construction, before any lifecycle event, so it receives events
     * from onCreate onward.
     */
    private val adapterHolder = MultiCallback(5).also {
        lifecycle.addObserver(AdapterClearObserver(this, it))
    }

    override val viewModel: FrequencyAskQuestionViewModel by viewModels()

    private val selectionTrackerHolder = VerifyPresenter().also {
        lifecycle.addObserver(SelectionTrackerObserver(it, 1))
    }

    /**
     * Throws IllegalStateException while the holder has no target. A target of another type fails
     * the cast instead.
     */
    val selectionTrackerProvider: SelectionTrackerFactory
        get() = selectionTrackerHolder.target as SelectionTrackerFactory?
            ?: throw IllegalStateException("Failed to initialize SelectionTrackerFactory. Note that we can only access this " + "after onCreate")

    override fun layoutId(): Int {
        return R.layout.fragment_frequent_ask_question
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val icClose = binding.icClose
        viewLifecycleOwner.lifecycleScope.launch {
            icClose.setOnClickListener {
                safePopBack()
            }
        }
        // The adapter must be assigned before the tracker setup below, because DispatchingCallback
        // reads it through the adapter getter.
        adapter = FrequencyAskAdapter(::handleFrequencyClicked)
        binding.frequencyRecycleView.adapter = adapter
        // Fails fast when the factory is accessed before onCreate
        selectionTrackerProvider

        // Builds the selection tracker and wires it into the list's touch handling
        val keyProvider = DispatchingCallback(adapter)
        val detailsLookup = RecyclerTouchHelper(
            binding.frequencyRecycleView,
            RecyclerView.SCROLL_STATE_IDLE
        )
        val tracker = SelectionTracker.Builder(
            "faq_selection",
            binding.frequencyRecycleView,
            keyProvider,
            detailsLookup,
            StorageStrategy.createParcelableStorage(FrequencyAskUIModel::class.java)
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything<FrequencyAskUIModel>()).build()
        /* Left out of the build (README): R8's inline copy of recyclerview-selection's SelectionTracker.Builder.build() and StorageStrategy.createParcelableStorage() internals (u3.*), which no served version exposes; the Builder call above builds the same tracker with the library's public API.
        val storage = SelectionTrackerFactory()
        Preconditions.checkArgument(true)
        // Throws IllegalArgumentException unless the item type implements Parcelable.
        Preconditions.checkArgument(Parcelable::class.java.isAssignableFrom(FrequencyAskUIModel::class.java))
        val predicate = x_2(1)
        val builder = z_2(binding.frequencyRecycleView, keyProvider, detailsLookup, storage)
        Preconditions.checkArgument(true)
        // Set before the tracker is built, because later steps read the predicate back from
        // builder.f.
        builder.f = predicate

        val builderKeyProvider = builder.h
        val tracker = d_2(builder.d, builderKeyProvider, predicate, builder.e)
        val recyclerView = builder.a
        val poster = y_2(recyclerView)
        val builderAdapter = builder.b
        h_2(tracker, builderKeyProvider, builderAdapter, poster)
        // Registered once here, so this observer sees every later list change, including the
        // submitList calls below.
        builderAdapter.registerAdapterDataObserver(tracker.f)
        val scrollHost = C_2(recyclerView)
        val autoScroller = D_2(scrollHost)
        val gestureRouter = i_2()
        val gestureDetector = GestureDetector(builder.c, gestureRouter)
        val helperPredicate = builder.f
        val helperLookup = RecyclerTouchHelper(recyclerView, 1)
        val gestureHelper = j(tracker, helperPredicate, helperLookup, autoScroller, builder.g)
        val eventRouter = e_2()
        val gestureListener = e_2(gestureDetector)
        val dragRouter = e_2()
        val dragHandler = g_2()
        val dragListener = e_2(dragHandler)
        dragRouter.f(1, dragListener)
        // RecyclerView offers events to item touch listeners in the order they were added, so this
        // order matters.
        recyclerView.addOnItemTouchListener(eventRouter)
        recyclerView.addOnItemTouchListener(gestureListener)
        recyclerView.addOnItemTouchListener(dragRouter)

        val resetRegistry = ListenerRegistry(6)
        val resetObserver = resetRegistry.observer as u_2?
        Preconditions.checkArgument(resetObserver != null)
        tracker.b.add(resetObserver)
        eventRouter.f(0, resetRegistry.inputListener as t_2)
        resetRegistry.add(tracker)
        resetRegistry.add(builder.g.resetListener as r_2)
        resetRegistry.add(gestureHelper)
        resetRegistry.add(gestureListener)
        resetRegistry.add(eventRouter)
        resetRegistry.add(dragRouter)
        resetRegistry.add(dragHandler)
        resetRegistry.add(dragListener)

        // Fills only unset callbacks, keeping any already on the builder. These must be set before
        // B_2 and p_2 read them.
        builder.l = builder.l ?: PaymentRequest()
        builder.k = builder.k ?: FeedbackSink()
        builder.m = builder.m ?: AuthCallbacks()

        val touchPredicate = builder.f
        val helperStarter = TaskRunnable(gestureHelper, 23)
        val touchContextListener = builder.l
        val touchFeedback = builder.k
        val touchBuilderCallback = n_2(builder, 18)
        val dragStarter = TaskRunnable(dragHandler, 24)
        val touchKeyProvider = builder.h
        val touchLookup = builder.i
        val touchCallbacks = builder.j
        val touchHandler = B_2(
            tracker,
            touchKeyProvider,
            touchLookup,
            touchPredicate,
            helperStarter,
            touchContextListener,
            touchFeedback,
            touchCallbacks,
            touchBuilderCallback,
            dragStarter
        )
        val toolHandlers = gestureRouter.a
        // Each tool type must be 0 to 4 and may hold one handler. An out-of-range type throws
        // IllegalArgumentException, and a filled slot throws IllegalStateException.
        for (toolType in builder.p) {
            val handlers = toolHandlers.handlers as MutableList<Any?>
            Preconditions.checkArgument(toolType >= 0 && toolType <= 4)
            Preconditions.checkState(handlers[toolType] == null)
            handlers[toolType] = touchHandler
            eventRouter.f(toolType, gestureHelper)
        }

        // Uses the same slots as the loop above, so a tool type listed in both builder.p and
        // builder.q throws IllegalStateException.
        val mouseHandler = p_2(tracker, builder.h, builder.i, builder.m, builder.k, builder.j)
        for (toolType in builder.q) {
            val handlers = toolHandlers.handlers as MutableList<Any?>
            Preconditions.checkArgument(toolType >= 0 && toolType <= 4)
            Preconditions.checkState(handlers[toolType] == null)
            handlers[toolType] = mouseHandler
        }

        // Built only when the key scope is 0 and the predicate allows multiple selection.
        // Otherwise s_2 receives null.
        val bandHelper = if (builderKeyProvider.scope == 0 && builder.f.canSelectMultiple()) {
            val bandPredicate = builder.f
            val bandKeyProvider = builder.h
            val bandHost = c_2(recyclerView, builder.o, bandKeyProvider, bandPredicate)
            b_2(bandHost, autoScroller, bandKeyProvider, tracker, builder.n, builder.j, builder.g).also {
                resetRegistry.add(it)
            }
        } else {
            null
        }
        eventRouter.f(3, s_2(builder.i, builder.l, bandHelper))
        */
        // The tracker reaches the adapter only after all touch listeners and resets are wired.
        adapter.tracker = tracker

        binding.txtFAQs.text =
            AppHelper.getInstance().translateOrDefault("faqs_label", "FAQs")

        // Runs on the view lifecycle scope. Each emitted list is passed to submitList.
        viewLifecycleOwner.lifecycleScope.launchCoroutine {
            viewModel.faqs.collect { adapter.submitList(it) }
        }

    }

    private fun handleFrequencyClicked(item: FrequencyAskUIModel) {
    }

    /**
     * The getter throws IllegalStateException whenever the holder has no target, for example
     * before onViewCreated assigns it.
     */
    var adapter: FrequencyAskAdapter
        get() = adapterHolder.target as FrequencyAskAdapter?
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
        set(value) {
            adapterHolder.target = value
        }

}
