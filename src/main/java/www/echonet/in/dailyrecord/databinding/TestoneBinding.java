/*
 * Holds typed references to the views of the testone layout, so callers reach them without
 * repeated id lookups. An instance comes from inflate, which inflates R.layout.testone and may add
 * it to a parent, or from bind on a view that is already inflated; both routes end in bind. bind
 * looks up thirteen Button, thirteen RelativeLayout and one TextView descendants by id. It calls
 * the private constructor only when every lookup succeeds, so each public field is set once and is
 * never null afterwards. getRoot hands back the ScrollView at the top of the hierarchy.
 */
package www.echonet.in.dailyrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.dailyrecord.R;

/**
 * Instances do not change after construction: every field is final and is assigned only in the
 * private constructor, which is reached from bind.
 */
public final class TestoneBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. It is the very object passed to bind, after
   * a cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field holds the descendant that bind found under the R.id of the same name.
   * Its declared class must match the view in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final Button btnaccountquery;

  @NonNull
  public final Button btnallmember;

  @NonNull
  public final Button btnalltransaction;

  @NonNull
  public final Button btnbackup;

  @NonNull
  public final Button btnbill;

  @NonNull
  public final Button btndeveloper;

  @NonNull
  public final Button btngr;

  @NonNull
  public final Button btngroup;

  @NonNull
  public final Button btnitemgroup;

  @NonNull
  public final Button btnitemsave;

  @NonNull
  public final Button btnmemberquery;

  @NonNull
  public final Button btnrestore;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final RelativeLayout rb;

  @NonNull
  public final RelativeLayout relativeLayout123;

  @NonNull
  public final RelativeLayout relativeLayout1233;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout22;

  @NonNull
  public final RelativeLayout relativeLayout333;

  @NonNull
  public final RelativeLayout relativeLayout334;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayoutbill;

  @NonNull
  public final RelativeLayout relativeLayoutbill1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rxxx;

  /**
   * This is the only TextView held here; the rest are buttons and layout containers.
   */
  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so instances can only be built through bind, which has already checked that every
   * argument is non-null.
   */
  private TestoneBinding(@NonNull ScrollView rootView, @NonNull Button btnaccountquery,
      @NonNull Button btnallmember, @NonNull Button btnalltransaction, @NonNull Button btnbackup,
      @NonNull Button btnbill, @NonNull Button btndeveloper, @NonNull Button btngr,
      @NonNull Button btngroup, @NonNull Button btnitemgroup, @NonNull Button btnitemsave,
      @NonNull Button btnmemberquery, @NonNull Button btnrestore, @NonNull Button btnsave,
      @NonNull RelativeLayout rb, @NonNull RelativeLayout relativeLayout123,
      @NonNull RelativeLayout relativeLayout1233, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout22, @NonNull RelativeLayout relativeLayout333,
      @NonNull RelativeLayout relativeLayout334, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayoutbill,
      @NonNull RelativeLayout relativeLayoutbill1, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rxxx, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnaccountquery = btnaccountquery;
    this.btnallmember = btnallmember;
    this.btnalltransaction = btnalltransaction;
    this.btnbackup = btnbackup;
    this.btnbill = btnbill;
    this.btndeveloper = btndeveloper;
    this.btngr = btngr;
    this.btngroup = btngroup;
    this.btnitemgroup = btnitemgroup;
    this.btnitemsave = btnitemsave;
    this.btnmemberquery = btnmemberquery;
    this.btnrestore = btnrestore;
    this.btnsave = btnsave;
    this.rb = rb;
    this.relativeLayout123 = relativeLayout123;
    this.relativeLayout1233 = relativeLayout1233;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout22 = relativeLayout22;
    this.relativeLayout333 = relativeLayout333;
    this.relativeLayout334 = relativeLayout334;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayoutbill = relativeLayoutbill;
    this.relativeLayoutbill1 = relativeLayoutbill1;
    this.rl = rl;
    this.rxxx = rxxx;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Meets the ViewBinding contract by returning the ScrollView that bind received. This is the
   * view to attach to a window or container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The returned root stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static TestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the inflater returns
    // the layout's own root rather than parent, while parent can still shape its layout
    // parameters. The explicit addView then attaches it. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.testone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from testone. rootView must be a ScrollView, because the
   * cast in the final return would otherwise throw ClassCastException after all the lookups have
   * succeeded.
   */
  @NonNull
  public static TestoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives failure a single exit: breaking out skips the return and leaves id
    // holding the id whose lookup came back null. The lookup order decides which id is reported.
    // For example, if both btnbill and rl are absent, btnbill is checked first, so its name
    // appears in the message.
    missingId: {
      id = R.id.btnaccountquery;
      // findChildViewById searches below rootView and returns null when nothing carries the id.
      // Because the result is assigned to a Button, a view with this id of an unrelated class
      // throws ClassCastException here instead of producing null.
      Button btnaccountquery = ViewBindings.findChildViewById(rootView, id);
      if (btnaccountquery == null) {
        break missingId;
      }

      id = R.id.btnallmember;
      Button btnallmember = ViewBindings.findChildViewById(rootView, id);
      if (btnallmember == null) {
        break missingId;
      }

      id = R.id.btnalltransaction;
      Button btnalltransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnalltransaction == null) {
        break missingId;
      }

      id = R.id.btnbackup;
      Button btnbackup = ViewBindings.findChildViewById(rootView, id);
      if (btnbackup == null) {
        break missingId;
      }

      id = R.id.btnbill;
      Button btnbill = ViewBindings.findChildViewById(rootView, id);
      if (btnbill == null) {
        break missingId;
      }

      id = R.id.btndeveloper;
      Button btndeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btndeveloper == null) {
        break missingId;
      }

      id = R.id.btngr;
      Button btngr = ViewBindings.findChildViewById(rootView, id);
      if (btngr == null) {
        break missingId;
      }

      id = R.id.btngroup;
      Button btngroup = ViewBindings.findChildViewById(rootView, id);
      if (btngroup == null) {
        break missingId;
      }

      id = R.id.btnitemgroup;
      Button btnitemgroup = ViewBindings.findChildViewById(rootView, id);
      if (btnitemgroup == null) {
        break missingId;
      }

      id = R.id.btnitemsave;
      Button btnitemsave = ViewBindings.findChildViewById(rootView, id);
      if (btnitemsave == null) {
        break missingId;
      }

      id = R.id.btnmemberquery;
      Button btnmemberquery = ViewBindings.findChildViewById(rootView, id);
      if (btnmemberquery == null) {
        break missingId;
      }

      id = R.id.btnrestore;
      Button btnrestore = ViewBindings.findChildViewById(rootView, id);
      if (btnrestore == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.rb;
      RelativeLayout rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.relativeLayout123;
      RelativeLayout relativeLayout123 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout123 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1233;
      RelativeLayout relativeLayout1233 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1233 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout22;
      RelativeLayout relativeLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout22 == null) {
        break missingId;
      }

      id = R.id.relativeLayout333;
      RelativeLayout relativeLayout333 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout333 == null) {
        break missingId;
      }

      id = R.id.relativeLayout334;
      RelativeLayout relativeLayout334 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout334 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill;
      RelativeLayout relativeLayoutbill = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill1;
      RelativeLayout relativeLayoutbill1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill1 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rxxx;
      RelativeLayout rxxx = ViewBindings.findChildViewById(rootView, id);
      if (rxxx == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument
      // honours its @NonNull annotation.
      return new TestoneBinding((ScrollView) rootView, btnaccountquery, btnallmember,
          btnalltransaction, btnbackup, btnbill, btndeveloper, btngr, btngroup, btnitemgroup,
          btnitemsave, btnmemberquery, btnrestore, btnsave, rb, relativeLayout123,
          relativeLayout1233, relativeLayout2, relativeLayout22, relativeLayout333,
          relativeLayout334, relativeLayout4, relativeLayout5, relativeLayoutbill,
          relativeLayoutbill1, rl, rxxx, txtwelcome);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing btnsave
    // yields a message ending in id/btnsave rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return true. A caller that wants
    // to survive a failed bind has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
