/*
 * Turns captured pairs of values into a two-argument Compose callback that receives a Composer and
 * a boxed Integer. invoke switches on kind, casts target and second to the types that body needs,
 * and calls one view function, renderer or helper. Some bodies pass first and the unboxed p2
 * through and return the callee's result. The others ignore p2, build their flags from first with
 * updateChangedFlags, and return Unit.INSTANCE. Both constructors only store values, so the kind
 * chosen at construction must match the objects passed.
 */
package app.rememberme.lambda;

import androidx.navigation.S_2;

import app.async.HostCollector;
import app.async.TextListContent;

import app.dispatch6.ChangedFlags;
import app.dispatch6.ComposableSlot;


import app.http.plugins.DialogListeners;

import androidx.compose.ui.text.TextStyle;

import com.garvatro.address.ui.edit.AddressEditViewModel;
import com.garvatro.components.address.k;
import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.kmp.rememberme.view.common.ContainerViewKt;
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;
import com.garvatro.components.rememberme.ui.common.ContainerFooterViewKt;
import com.garvatro.components.rememberme.utils.NativeLayoutDirectionProviderKt;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.state.TextLabelState;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;
import com.garvatro.components.ui.picker.PickerItemNotFoundViewKt;
import com.garvatro.components.ui.view.TextLabelViewKt;
import com.garvatro.components.wallet.GooglePayMediator;
import com.garvatro.components.wallet.ui.WalletComponentViewRenderer;

import action.ActionHandler;



import state.HostState;

import content.ContentHost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Sixteen bodies share two object slots whose types change with kind. first is an int that is
 * passed through, either as the callee's own flags argument or as the base for updateChangedFlags.
 */
public final class ScreenInvoker implements Function2 {
   /**
    * Its type depends on kind. For example, it is a RememberMeViewRenderer for kind 0, a
    * DialogListeners for kind 2 and a ComposableSlot array for kind 11.
    */
   public final Object target;
   public final int first;
   /**
    * It is cast per kind like target, except in kinds 2, 12 and the default branch, which pass it
    * on uncast.
    */
   public final Object second;
   // Selects which lambda body invoke() runs.
   public final int kind;

   /**
    * Always kind 2, the dialog body, with target holding the DialogListeners.
    */
   public ScreenInvoker(DialogListeners target, int first, Object second, int unused) {
      // The fourth parameter is never read, so this constructor cannot select any body but the
      // dialog one.
      this.kind = 2;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // A kind that matches no case falls to the default branch, so an out-of-range kind is not
      // rejected. It fails only when target is not a ContentHost.
      switch (this.kind) {
         case 0:
            RememberMeViewRenderer footerRenderer = (RememberMeViewRenderer)this.target;
            Function0 footerAction = (Function0)this.second;
            androidx.compose.runtime.Composer footerComposer = (androidx.compose.runtime.Composer)p1;
            // Unboxing null throws NullPointerException. This holds in every branch that reads p2:
            // kinds 0, 1, 3, 4, 7, 8, 9, 13 and 14.
            int footerChanged = (Integer)p2;
            // Kinds 1, 3, 4, 7, 8, 9, 13 and 14 follow the same shape, with first passed just
            // before the composer and the changed flags, and the callee's result returned.
            return RememberMeViewRenderer.e(footerRenderer, footerAction, this.first, footerComposer, footerChanged);
         case 1:
            TextLabelViewItem footerItem = (TextLabelViewItem)this.target;
            Function0 containerAction = (Function0)this.second;
            androidx.compose.runtime.Composer containerComposer = (androidx.compose.runtime.Composer)p1;
            int containerChanged = (Integer)p2;
            return ContainerFooterViewKt.b(footerItem, containerAction, this.first, containerComposer, containerChanged);
         // Ignores p2 and always passes updateChangedFlags(1) as the flags. first goes to
         // showDialog as an ordinary argument.
         case 2:
            DialogListeners listeners = (DialogListeners)this.target;
            androidx.compose.runtime.Composer dialogComposer = (androidx.compose.runtime.Composer)p1;
            int dialogFlags = ChangedFlags.updateChangedFlags(1);
            // second is passed uncast, so its runtime type must suit showDialog's second
            // parameter.
            listeners.showDialog(this.first, this.second, dialogComposer, dialogFlags);
            return Unit.INSTANCE;
         case 3:
            S_2 controller = (S_2)this.target;
            AddressEditViewModel addressViewModel = (AddressEditViewModel)this.second;
            androidx.compose.runtime.Composer addressComposer = (androidx.compose.runtime.Composer)p1;
            int addressChanged = (Integer)p2;
            return k.a(controller, addressViewModel, this.first, addressComposer, addressChanged);
         case 4:
            TextLabelViewStyle labelStyle = (TextLabelViewStyle)this.target;
            TextLabelState labelState = (TextLabelState)this.second;
            androidx.compose.runtime.Composer labelComposer = (androidx.compose.runtime.Composer)p1;
            int labelChanged = (Integer)p2;
            return TextLabelViewKt.a(labelStyle, labelState, this.first, labelComposer, labelChanged);
         case 5:
            // Kinds 5, 6, 10, 11 and the default branch ignore p2 and force bit 0 onto first
            // before calling updateChangedFlags. With first = 0, the call receives 1.
            TextStyle textStyle = (TextStyle)this.target;
            List textList = (List)this.second;
            androidx.compose.runtime.Composer listComposer = (androidx.compose.runtime.Composer)p1;
            TextListContent.renderTextList(textStyle, textList, listComposer, ChangedFlags.updateChangedFlags(this.first | 1));
            return Unit.INSTANCE;
         case 6:
            HostState hostState = (HostState)this.target;
            ActionHandler hostHandler = (ActionHandler)this.second;
            androidx.compose.runtime.Composer hostComposer = (androidx.compose.runtime.Composer)p1;
            // The flags come from first, not p2. For first = 2, updateChangedFlags receives 3.
            // Since p2 is never unboxed here, a null p2 does not throw.
            HostCollector.collectHostState(hostState, hostHandler, hostComposer, ChangedFlags.updateChangedFlags(this.first | 1));
            return Unit.INSTANCE;
         case 7:
            WalletComponentViewRenderer walletRenderer = (WalletComponentViewRenderer)this.target;
            GooglePayMediator mediator = (GooglePayMediator)this.second;
            androidx.compose.runtime.Composer walletComposer = (androidx.compose.runtime.Composer)p1;
            int walletChanged = (Integer)p2;
            return WalletComponentViewRenderer.c(walletRenderer, mediator, this.first, walletComposer, walletChanged);
         case 8:
            androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection)this.target;
            Function2 directionContent = (Function2)this.second;
            androidx.compose.runtime.Composer directionComposer = (androidx.compose.runtime.Composer)p1;
            int directionChanged = (Integer)p2;
            return NativeLayoutDirectionProviderKt.b(layoutDirection, directionContent, this.first, directionComposer, directionChanged);
         case 9:
            TextLabelViewItem titleItem = (TextLabelViewItem)this.target;
            TextLabelViewItem messageItem = (TextLabelViewItem)this.second;
            androidx.compose.runtime.Composer pickerComposer = (androidx.compose.runtime.Composer)p1;
            int pickerChanged = (Integer)p2;
            return PickerItemNotFoundViewKt.a(titleItem, messageItem, this.first, pickerComposer, pickerChanged);
         case 10:
            ComposableSlot slot = (ComposableSlot)this.target;
            Function2 slotContent = (Function2)this.second;
            androidx.compose.runtime.Composer slotComposer = (androidx.compose.runtime.Composer)p1;
            // The static helper's result is dropped and Unit.INSTANCE is returned in its place.
            ChangedFlags.renderSlot(slot, slotContent, slotComposer, ChangedFlags.updateChangedFlags(this.first | 1));
            return Unit.INSTANCE;
         case 11:
            // target must be a ComposableSlot array here, unlike kind 10, which takes a single
            // slot.
            ComposableSlot[] slots = (ComposableSlot[])this.target;
            Function2 slotsContent = (Function2)this.second;
            androidx.compose.runtime.Composer slotsComposer = (androidx.compose.runtime.Composer)p1;
            ChangedFlags.renderSlots(slots, slotsContent, slotsComposer, ChangedFlags.updateChangedFlags(this.first | 1));
            return Unit.INSTANCE;
         case 12:
            ActionHandler handler = (ActionHandler)this.target;
            androidx.compose.runtime.Composer handlerComposer = (androidx.compose.runtime.Composer)p1;
            // Unlike kinds 5, 6, 10, 11 and the default branch, bit 0 is set on the result of
            // updateChangedFlags rather than on first before the call. For first = 6, those bodies
            // pass updateChangedFlags(7), while this one passes updateChangedFlags(6) | 1.
            int handlerFlags = ChangedFlags.updateChangedFlags(this.first) | 1;
            // second is passed without a cast, so its type is whatever handleAction accepts. p2 is
            // not read.
            handler.handleAction(this.second, handlerComposer, handlerFlags);
            return Unit.INSTANCE;
         case 13:
            String title = (String)this.target;
            Function2 titleContent = (Function2)this.second;
            androidx.compose.runtime.Composer titleComposer = (androidx.compose.runtime.Composer)p1;
            int titleChanged = (Integer)p2;
            // A null target passes the String cast and reaches ContainerViewKt.b as null.
            return ContainerViewKt.b(title, titleContent, this.first, titleComposer, titleChanged);
         case 14:
            StoredCardComponentViewRenderer statusRenderer = (StoredCardComponentViewRenderer)this.target;
            PaymentState paymentState = (PaymentState)this.second;
            androidx.compose.runtime.Composer statusComposer = (androidx.compose.runtime.Composer)p1;
            int statusChanged = (Integer)p2;
            // Like the other result-returning branches, the PaymentState is cast from second
            // before the call, so a mismatched kind throws before the renderer runs.
            return StoredCardComponentViewRenderer.d(statusRenderer, paymentState, this.first, statusComposer, statusChanged);
         // Reached by kind 15 and by any unlisted value, so target must then be a ContentHost.
         default:
            ContentHost contentHost = (ContentHost)this.target;
            androidx.compose.runtime.Composer contentComposer = (androidx.compose.runtime.Composer)p1;
            int contentFlags = ChangedFlags.updateChangedFlags(this.first | 1);
            // second is forwarded uncast to renderContent, and p2 is ignored, as in the other
            // Unit-returning branches.
            contentHost.renderContent(this.second, contentComposer, contentFlags);
            return Unit.INSTANCE;
      }
   }

   /**
    * General constructor for any kind. second comes before first in this parameter list, the
    * reverse of the kind 2 constructor.
    */
   public ScreenInvoker(Object target, Object second, int first, int kind) {
      // No check ties kind to the argument types. Passing 2 here also selects the dialog body, and
      // target must then be a DialogListeners.
      this.kind = kind;
      this.target = target;
      this.second = second;
      this.first = first;
   }
}
