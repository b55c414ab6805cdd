/*
 * Ties the views of the usermenupage layout to typed final fields, so callers can reach each
 * button, container and text view without looking it up again. Callers create a binding through
 * inflate, which inflates R.layout.usermenupage, optionally attaches it to a parent and hands the
 * root to bind. They can also call bind directly on a view tree that is already inflated. bind
 * looks up every required ID under the root in a fixed order and stops at the first ID it cannot
 * find, throwing a NullPointerException that names it. A binding that is returned therefore holds
 * a non-null reference in every field, and its root is always a ScrollView.
 */
package www.echonet.in.dailyrecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.dailyrecord.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, so a binding stays tied to the single view tree it was built from, and each new
 * inflation needs a new binding.
 */
public final class UsermenupageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to ScrollView,
   * the only root type bind accepts.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnassign;

  @NonNull
  public final Button btnbackup;

  @NonNull
  public final Button btnbank1;

  @NonNull
  public final Button btnbill;

  @NonNull
  public final Button btnbillauto;

  @NonNull
  public final Button btncash;

  @NonNull
  public final Button btncharg;

  @NonNull
  public final Button btncomplain;

  @NonNull
  public final Button btndeveloper;

  @NonNull
  public final Button btndocument;

  @NonNull
  public final Button btnemp;

  @NonNull
  public final Button btnex;

  @NonNull
  public final Button btnexperson;

  @NonNull
  public final Button btnflat;

  @NonNull
  public final Button btnlatecharge;

  @NonNull
  public final Button btnllcontact;

  @NonNull
  public final Button btnmr;

  @NonNull
  public final Button btnquerybank;

  @NonNull
  public final Button btnquerybill;

  @NonNull
  public final Button btnquerycash;

  @NonNull
  public final Button btnquerymember;

  @NonNull
  public final Button btnquerytransaction;

  @NonNull
  public final Button btnquerytransactionitem;

  @NonNull
  public final Button btnreportmember;

  @NonNull
  public final Button btnrestore;

  /**
   * Unlike its neighbouring btn fields this one is an ImageButton, so code that treats all of them
   * as Button, for example by calling setText, does not compile for it.
   */
  @NonNull
  public final ImageButton btnretry;

  @NonNull
  public final Button btnsmsbill;

  @NonNull
  public final Button btntenant;

  @NonNull
  public final Button btntransaction;

  @NonNull
  public final Button btnvehicle;

  @NonNull
  public final FrameLayout f41;

  @NonNull
  public final RelativeLayout relativeLayout123;

  @NonNull
  public final RelativeLayout relativeLayout1233;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout200;

  @NonNull
  public final RelativeLayout relativeLayout22;

  @NonNull
  public final RelativeLayout relativeLayout220;

  @NonNull
  public final RelativeLayout relativeLayout222;

  @NonNull
  public final RelativeLayout relativeLayout333;

  @NonNull
  public final RelativeLayout relativeLayout3333;

  @NonNull
  public final RelativeLayout relativeLayout334;

  @NonNull
  public final RelativeLayout relativeLayout3346;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout44;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayoutbill;

  @NonNull
  public final RelativeLayout relativeLayoutbill1;

  @NonNull
  public final RelativeLayout relativeLayoutbillkk1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl20;

  @NonNull
  public final TextView txthelp;

  @NonNull
  public final TextView txtretryc;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so bind is the only place that builds a binding. The parameter order must match the
   * argument list at the end of bind exactly, because most parameters share a type and a swapped
   * pair would still compile but bind the wrong view.
   */
  private UsermenupageBinding(@NonNull ScrollView rootView, @NonNull Button btnassign,
      @NonNull Button btnbackup, @NonNull Button btnbank1, @NonNull Button btnbill,
      @NonNull Button btnbillauto, @NonNull Button btncash, @NonNull Button btncharg,
      @NonNull Button btncomplain, @NonNull Button btndeveloper, @NonNull Button btndocument,
      @NonNull Button btnemp, @NonNull Button btnex, @NonNull Button btnexperson,
      @NonNull Button btnflat, @NonNull Button btnlatecharge, @NonNull Button btnllcontact,
      @NonNull Button btnmr, @NonNull Button btnquerybank, @NonNull Button btnquerybill,
      @NonNull Button btnquerycash, @NonNull Button btnquerymember,
      @NonNull Button btnquerytransaction, @NonNull Button btnquerytransactionitem,
      @NonNull Button btnreportmember, @NonNull Button btnrestore, @NonNull ImageButton btnretry,
      @NonNull Button btnsmsbill, @NonNull Button btntenant, @NonNull Button btntransaction,
      @NonNull Button btnvehicle, @NonNull FrameLayout f41,
      @NonNull RelativeLayout relativeLayout123, @NonNull RelativeLayout relativeLayout1233,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout200,
      @NonNull RelativeLayout relativeLayout22, @NonNull RelativeLayout relativeLayout220,
      @NonNull RelativeLayout relativeLayout222, @NonNull RelativeLayout relativeLayout333,
      @NonNull RelativeLayout relativeLayout3333, @NonNull RelativeLayout relativeLayout334,
      @NonNull RelativeLayout relativeLayout3346, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout44, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayoutbill, @NonNull RelativeLayout relativeLayoutbill1,
      @NonNull RelativeLayout relativeLayoutbillkk1, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl20, @NonNull TextView txthelp, @NonNull TextView txtretryc,
      @NonNull TextView txtwelcome) {
    // No null checks happen here. The non-null guarantee on every field rests on bind having
    // already rejected any missing view.
    this.rootView = rootView;
    this.btnassign = btnassign;
    this.btnbackup = btnbackup;
    this.btnbank1 = btnbank1;
    this.btnbill = btnbill;
    this.btnbillauto = btnbillauto;
    this.btncash = btncash;
    this.btncharg = btncharg;
    this.btncomplain = btncomplain;
    this.btndeveloper = btndeveloper;
    this.btndocument = btndocument;
    this.btnemp = btnemp;
    this.btnex = btnex;
    this.btnexperson = btnexperson;
    this.btnflat = btnflat;
    this.btnlatecharge = btnlatecharge;
    this.btnllcontact = btnllcontact;
    this.btnmr = btnmr;
    this.btnquerybank = btnquerybank;
    this.btnquerybill = btnquerybill;
    this.btnquerycash = btnquerycash;
    this.btnquerymember = btnquerymember;
    this.btnquerytransaction = btnquerytransaction;
    this.btnquerytransactionitem = btnquerytransactionitem;
    this.btnreportmember = btnreportmember;
    this.btnrestore = btnrestore;
    this.btnretry = btnretry;
    this.btnsmsbill = btnsmsbill;
    this.btntenant = btntenant;
    this.btntransaction = btntransaction;
    this.btnvehicle = btnvehicle;
    this.f41 = f41;
    this.relativeLayout123 = relativeLayout123;
    this.relativeLayout1233 = relativeLayout1233;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout22 = relativeLayout22;
    this.relativeLayout220 = relativeLayout220;
    this.relativeLayout222 = relativeLayout222;
    this.relativeLayout333 = relativeLayout333;
    this.relativeLayout3333 = relativeLayout3333;
    this.relativeLayout334 = relativeLayout334;
    this.relativeLayout3346 = relativeLayout3346;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout44 = relativeLayout44;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayoutbill = relativeLayoutbill;
    this.relativeLayoutbill1 = relativeLayoutbill1;
    this.relativeLayoutbillkk1 = relativeLayoutbillkk1;
    this.rl = rl;
    this.rl20 = rl20;
    this.txthelp = txthelp;
    this.txtretryc = txtretryc;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Covariant override of ViewBinding.getRoot: the interface declares View, and this returns the
   * ScrollView itself, so callers need no cast to use scroll methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same instance that was passed to bind, not a copy, so changes made through it
    // affect the on-screen layout.
    return rootView;
  }

  /**
   * Shortcut for an inflation with no parent and no attach. The result is detached, and the caller
   * must place getRoot into a window or container, for example through an Activity's
   * setContentView.
   */
  @NonNull
  public static UsermenupageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has no container to build layout params from, so any
    // layout_ attributes on the layout's root element are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params even when attachToParent is false. attachToParent decides
   * only whether the new root is added to it.
   */
  @NonNull
  public static UsermenupageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, LayoutInflater.inflate returns the parent
    // rather than the new root, and bind would then search and cast the wrong view. Attaching is
    // done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.usermenupage, parent, false);
    // A true attachToParent with a null parent reaches parent.addView on a null reference and
    // throws NullPointerException, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the exception thrown by bind. By then the root
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, such as a fragment's view or a root produced by
   * inflate. It looks up each required ID below rootView, one after another, in field order. The
   * local id always holds the ID of the last lookup tried, and the failure path after the block
   * reads it to report which view was absent.
   */
  @NonNull
  public static UsermenupageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single exit for failures. Each break skips the constructor call at
    // its end and falls through to the throw after the block, with id still set to the ID that
    // failed.
    missingId: {
      // Assigning id before each lookup is what makes the error message accurate. For example, if
      // btnassign is found but btnbackup is not, id equals R.id.btnbackup at the break, and the
      // exception names that entry.
      id = R.id.btnassign;
      // findChildViewById returns null when no view with this ID exists in rootView's tree. Its
      // result is generic, so if a view with this ID exists but is not a Button, the assignment
      // throws ClassCastException instead of taking the missing-view path.
      Button btnassign = ViewBindings.findChildViewById(rootView, id);
      if (btnassign == null) {
        break missingId;
      }

      id = R.id.btnbackup;
      Button btnbackup = ViewBindings.findChildViewById(rootView, id);
      if (btnbackup == null) {
        break missingId;
      }

      id = R.id.btnbank1;
      Button btnbank1 = ViewBindings.findChildViewById(rootView, id);
      if (btnbank1 == null) {
        break missingId;
      }

      id = R.id.btnbill;
      Button btnbill = ViewBindings.findChildViewById(rootView, id);
      if (btnbill == null) {
        break missingId;
      }

      id = R.id.btnbillauto;
      Button btnbillauto = ViewBindings.findChildViewById(rootView, id);
      if (btnbillauto == null) {
        break missingId;
      }

      id = R.id.btncash;
      Button btncash = ViewBindings.findChildViewById(rootView, id);
      if (btncash == null) {
        break missingId;
      }

      id = R.id.btncharg;
      Button btncharg = ViewBindings.findChildViewById(rootView, id);
      if (btncharg == null) {
        break missingId;
      }

      id = R.id.btncomplain;
      Button btncomplain = ViewBindings.findChildViewById(rootView, id);
      if (btncomplain == null) {
        break missingId;
      }

      id = R.id.btndeveloper;
      Button btndeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btndeveloper == null) {
        break missingId;
      }

      id = R.id.btndocument;
      Button btndocument = ViewBindings.findChildViewById(rootView, id);
      if (btndocument == null) {
        break missingId;
      }

      id = R.id.btnemp;
      Button btnemp = ViewBindings.findChildViewById(rootView, id);
      if (btnemp == null) {
        break missingId;
      }

      id = R.id.btnex;
      Button btnex = ViewBindings.findChildViewById(rootView, id);
      if (btnex == null) {
        break missingId;
      }

      id = R.id.btnexperson;
      Button btnexperson = ViewBindings.findChildViewById(rootView, id);
      if (btnexperson == null) {
        break missingId;
      }

      id = R.id.btnflat;
      Button btnflat = ViewBindings.findChildViewById(rootView, id);
      if (btnflat == null) {
        break missingId;
      }

      id = R.id.btnlatecharge;
      Button btnlatecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnlatecharge == null) {
        break missingId;
      }

      id = R.id.btnllcontact;
      Button btnllcontact = ViewBindings.findChildViewById(rootView, id);
      if (btnllcontact == null) {
        break missingId;
      }

      id = R.id.btnmr;
      Button btnmr = ViewBindings.findChildViewById(rootView, id);
      if (btnmr == null) {
        break missingId;
      }

      id = R.id.btnquerybank;
      Button btnquerybank = ViewBindings.findChildViewById(rootView, id);
      if (btnquerybank == null) {
        break missingId;
      }

      id = R.id.btnquerybill;
      Button btnquerybill = ViewBindings.findChildViewById(rootView, id);
      if (btnquerybill == null) {
        break missingId;
      }

      id = R.id.btnquerycash;
      Button btnquerycash = ViewBindings.findChildViewById(rootView, id);
      if (btnquerycash == null) {
        break missingId;
      }

      id = R.id.btnquerymember;
      Button btnquerymember = ViewBindings.findChildViewById(rootView, id);
      if (btnquerymember == null) {
        break missingId;
      }

      id = R.id.btnquerytransaction;
      Button btnquerytransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnquerytransaction == null) {
        break missingId;
      }

      id = R.id.btnquerytransactionitem;
      Button btnquerytransactionitem = ViewBindings.findChildViewById(rootView, id);
      if (btnquerytransactionitem == null) {
        break missingId;
      }

      id = R.id.btnreportmember;
      Button btnreportmember = ViewBindings.findChildViewById(rootView, id);
      if (btnreportmember == null) {
        break missingId;
      }

      id = R.id.btnrestore;
      Button btnrestore = ViewBindings.findChildViewById(rootView, id);
      if (btnrestore == null) {
        break missingId;
      }

      id = R.id.btnretry;
      // The cast target here is ImageButton. A plain Button carrying this ID in the layout would
      // fail with ClassCastException, not with the missing-view message.
      ImageButton btnretry = ViewBindings.findChildViewById(rootView, id);
      if (btnretry == null) {
        break missingId;
      }

      id = R.id.btnsmsbill;
      Button btnsmsbill = ViewBindings.findChildViewById(rootView, id);
      if (btnsmsbill == null) {
        break missingId;
      }

      id = R.id.btntenant;
      Button btntenant = ViewBindings.findChildViewById(rootView, id);
      if (btntenant == null) {
        break missingId;
      }

      id = R.id.btntransaction;
      Button btntransaction = ViewBindings.findChildViewById(rootView, id);
      if (btntransaction == null) {
        break missingId;
      }

      id = R.id.btnvehicle;
      Button btnvehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnvehicle == null) {
        break missingId;
      }

      // A FrameLayout lookup. Like every other lookup it is mandatory, so removing this ID from
      // the layout makes every bind call fail, even if no code reads the field.
      id = R.id.f41;
      FrameLayout f41 = ViewBindings.findChildViewById(rootView, id);
      if (f41 == null) {
        break missingId;
      }

      // The RelativeLayout lookups that follow follow the same rule: each is required and checked
      // in the order listed, so a layout that lacks several of them reports only the first missing
      // one.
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

      id = R.id.relativeLayout200;
      RelativeLayout relativeLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout200 == null) {
        break missingId;
      }

      id = R.id.relativeLayout22;
      RelativeLayout relativeLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout22 == null) {
        break missingId;
      }

      id = R.id.relativeLayout220;
      RelativeLayout relativeLayout220 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout220 == null) {
        break missingId;
      }

      id = R.id.relativeLayout222;
      RelativeLayout relativeLayout222 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout222 == null) {
        break missingId;
      }

      id = R.id.relativeLayout333;
      RelativeLayout relativeLayout333 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout333 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3333;
      RelativeLayout relativeLayout3333 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3333 == null) {
        break missingId;
      }

      id = R.id.relativeLayout334;
      RelativeLayout relativeLayout334 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout334 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3346;
      RelativeLayout relativeLayout3346 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3346 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout44;
      RelativeLayout relativeLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout44 == null) {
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

      id = R.id.relativeLayoutbillkk1;
      RelativeLayout relativeLayoutbillkk1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbillkk1 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl20;
      RelativeLayout rl20 = ViewBindings.findChildViewById(rootView, id);
      if (rl20 == null) {
        break missingId;
      }

      // The three TextView lookups at the end are also required. If the layout changes a view's
      // class, for example from TextView to EditText, the typed cast still succeeds only when the
      // new class is a TextView subclass.
      id = R.id.txthelp;
      TextView txthelp = ViewBindings.findChildViewById(rootView, id);
      if (txthelp == null) {
        break missingId;
      }

      id = R.id.txtretryc;
      TextView txtretryc = ViewBindings.findChildViewById(rootView, id);
      if (txtretryc == null) {
        break missingId;
      }

      // Last of the 53 lookups. Passing this check means that every required view was found, and
      // control reaches the constructor call instead of breaking out.
      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The root is cast to ScrollView without an ID check, so passing any other kind of root,
      // such as a child view of this layout, throws ClassCastException here after all lookups have
      // succeeded.
      return new UsermenupageBinding((ScrollView) rootView, btnassign, btnbackup, btnbank1, btnbill,
          btnbillauto, btncash, btncharg, btncomplain, btndeveloper, btndocument, btnemp, btnex,
          btnexperson, btnflat, btnlatecharge, btnllcontact, btnmr, btnquerybank, btnquerybill,
          btnquerycash, btnquerymember, btnquerytransaction, btnquerytransactionitem,
          btnreportmember, btnrestore, btnretry, btnsmsbill, btntenant, btntransaction, btnvehicle,
          f41, relativeLayout123, relativeLayout1233, relativeLayout2, relativeLayout200,
          relativeLayout22, relativeLayout220, relativeLayout222, relativeLayout333,
          relativeLayout3333, relativeLayout334, relativeLayout3346, relativeLayout4,
          relativeLayout44, relativeLayout5, relativeLayoutbill, relativeLayoutbill1,
          relativeLayoutbillkk1, rl, rl20, txthelp, txtretryc, txtwelcome);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/entry form, so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. The error surfaces as a NullPointerException with this
    // message, thrown from bind and also from both inflate overloads, since they delegate here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
