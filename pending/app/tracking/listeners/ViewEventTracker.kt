/*
 * Records UI interactions as timestamped action events and hooks tracking into a view tree.
 * attachListeners walks a ViewGroup depth-first. For each child it fetches the listener the child
 * already has, reading private framework fields by reflection where no getter exists, and sets a
 * wrapper built around that listener. Wrappers such as ForwardingSeekBarListener call trackEvent,
 * which passes each event to EventRecorder. Run it after the screen sets its listeners, because a
 * setter called later replaces the wrapper.
 */
package app.tracking.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import app.city.dialog.ActionClickListener
import app.log.EventRecorder
import app.log.Logger2
import app.log.model.ActionEvent
import app.log.model.EventMetadata
import payment.ui.PhoneTextWatcher
import java.util.Date

object ViewEventTracker {
    /**
     * The component name is the runtime class's simple name, so a subclass is logged under its own
     * name rather than its framework base; the fourth and fifth ActionEvent arguments are fixed at
     * an empty string and zero.
     */
    fun trackEvent(eventType: String, value: String, v: View) {
        val componentName = v.javaClass.simpleName
        val ev = ActionEvent(
            eventType,
            componentName,
            value,
            "",
            0,
            Date(),
            EventMetadata()
        )
        Logger2.log("d", "added action event: $ev")
        EventRecorder.addEvent(ev)
    }

    val emptySet = setOf<Any>()

    // Walks the view tree and wraps each interactive view's existing listener
    // (read via reflection where there is no public getter) with a tracking one.
    fun attachListeners(v: ViewGroup) {
        (0 until v.childCount)
            .map { v.getChildAt(it) }
            .forEach { c ->
                val id = c.id
                val nonViewId = emptySet.javaClass
                // ViewGroup is tested first so containers are recursed into, not wrapped;
                // CompoundButton must precede Button because it extends Button.
                // A Spinner is a ViewGroup too, so the guard leaves it to its own branch below.
                when (c) {
                    is ViewGroup if c !is Spinner -> {
                        // A container gets no listener itself; for a Switch inside a LinearLayout
                        // inside the root, the root's loop recurses into the LinearLayout, whose
                        // own loop then wraps the Switch.
                        attachListeners(c)
                    }

                    is CompoundButton -> {
                        val button = c
                        var l: CompoundButton.OnCheckedChangeListener? = null
                        try {
                            // CompoundButton has no public getter for its checked-change listener,
                            // so its private field is read; if that lookup fails, the error is
                            // logged and l stays null.
                            val field = Class.forName("android.widget.CompoundButton")
                                .getDeclaredField("mOnCheckedChangeListener")
                            field.isAccessible = true
                            val obj = field[button]
                            if (obj is CompoundButton.OnCheckedChangeListener) {
                                l = obj
                            }
                        } catch (e: NoSuchFieldException) {
                            Logger2.error("Reflection", null, "No Such Field.");
                        } catch (e: IllegalAccessException) {
                            Logger2.error("Reflection", null, "Illegal Access.");
                        } catch (e: ClassNotFoundException) {
                            Logger2.error("Reflection", null, "Class Not Found.");
                        }
                        // The wrapper is set even when l is null, so a failed lookup still
                        // replaces the button's listener.
                        button.setOnCheckedChangeListener(CompoundCheckListener(c, l))
                    }

                    is Button -> {
                        var l: View.OnClickListener? = null
                        try {
                            // The click listener lives in a nested ListenerInfo holder on View,
                            // which may be null, in which case l stays null.
                            val methodA = Class.forName("android.view.View")
                                .getDeclaredField("mListenerInfo")
                            methodA.isAccessible = true
                            val listenerInfo = methodA[c]
                            val cc = Class.forName("android.view.View\$ListenerInfo")
                            val field = cc.getDeclaredField("mOnClickListener")
                            if (listenerInfo != null) {
                                val `object` = field[listenerInfo]
                                if (`object` is View.OnClickListener) {
                                    l = `object`
                                }
                            }
                        } catch (e: NoSuchFieldException) {
                            Logger2.error("Reflection", null, "No Such Field.");
                        } catch (e: IllegalAccessException) {
                            Logger2.error("Reflection", null, "Illegal Access.");
                        } catch (e: ClassNotFoundException) {
                            Logger2.error("Reflection", null, "Class Not Found.");
                        }
                        // Replaces the button's click listener with ActionClickListener, given the
                        // listener found above or null.
                        c.setOnClickListener(ActionClickListener(11, c, l))
                    }

                    is EditText -> {
                        // Text fields get an extra watcher instead of a wrapper, since a TextView
                        // keeps every added watcher and existing ones keep firing.
                        c.addTextChangedListener(PhoneTextWatcher(c, 1))
                    }

                    is SeekBar -> {
                        var l: SeekBar.OnSeekBarChangeListener? = null
                        try {
                            // Same reflective read as for CompoundButton, here of SeekBar's
                            // private change-listener field; any caught failure leaves l null.
                            val field = Class.forName("android.widget.SeekBar")
                                .getDeclaredField("mOnSeekBarChangeListener")
                            field.isAccessible = true
                            val obj = field[c]
                            if (obj is SeekBar.OnSeekBarChangeListener) {
                                l = obj
                            }
                        } catch (e: NoSuchFieldException) {
                            Logger2.error("Reflection", null, "No Such Field.");
                        } catch (e: IllegalAccessException) {
                            Logger2.error("Reflection", null, "Illegal Access.");
                        } catch (e: ClassNotFoundException) {
                            Logger2.error("Reflection", null, "Class Not Found.");
                        }
                        c.setOnSeekBarChangeListener(ForwardingSeekBarListener(l))
                    }

                    is Spinner -> {
                        val spinner = c
                        // Spinner has a public getter for its listener, so no reflection is
                        // needed; the result may be null.
                        val l = spinner.onItemSelectedListener ?: null
                        spinner.setOnItemSelectedListener(ItemSelectedDispatcher(l, 0))
                    }
                }
            }
    }

}
