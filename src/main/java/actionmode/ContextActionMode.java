/*
 * Acts as an ActionMode whose visible parts live in an ActionBarContextView: title, subtitle, the
 * title-optional flag and the custom view are read from and written to that view. The menu is a
 * MenuBuilder created in the constructor that reports item selection and mode changes back to this
 * object. Those reports are forwarded to the ActionMode.Callback, so the callback gets clicks,
 * re-prepare requests and at most one destroy call.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ContextActionMode extends ActionMode implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.Callback callback;
    public WeakReference<View> customView;
    public boolean finished;
    public MenuBuilder menu;

    public ContextActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback modeCallback, boolean flag) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = modeCallback;
        // The menu is built on the context view's context rather than the passed context, the same
        // context getMenuInflater uses.
        MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
        // Items with no explicit show-as-action setting go into the bar when there is room.
        menuBuilder.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu = menuBuilder;
        // Registering this object routes item selections to onMenuItemSelected and mode changes to
        // onMenuModeChange.
        menuBuilder.setCallback(this);
    }

    @Override // ActionMode
    public void finish() {
        // Guards repeated finish calls, so onDestroyActionMode runs at most once.
        if (this.finished) {
            return;
        }
        // The flag is set before the callback runs, so a finish call made from inside
        // onDestroyActionMode stops at the guard.
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override // ActionMode
    public View getCustomView() {
        // Only a weak reference is kept, so this returns null when no view was set, after
        // setCustomView(null), or once the view has been collected.
        WeakReference<View> weakReference = this.customView;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override // ActionMode
    public Menu getMenu() {
        return this.menu;
    }

    @Override // ActionMode
    public MenuInflater getMenuInflater() {
        // Each call creates a new inflater bound to the context view's context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override // ActionMode
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override // ActionMode
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override // ActionMode
    public void invalidate() {
        // Asks the callback to prepare the menu again. onMenuModeChange also goes through
        // here.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override // ActionMode
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override // ActionMode
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override // ActionMode
    public void setSubtitle(int i) {
        // Resource ids are resolved through the context given to the constructor, not through the
        // context view's context.
        this.contextView.setSubtitle(this.context.getString(i));
    }

    @Override // ActionMode
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override // ActionMode
    public void setTitle(int i) {
        this.contextView.setTitle(this.context.getString(i));
    }

    @Override // ActionMode
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override // ActionMode
    public void setTitleOptionalHint(boolean hint) {
        // The hint is stored in the base class and also pushed to the view, whose isTitleOptional
        // backs isTitleOptional here.
        super.setTitleOptionalHint(hint);
        this.contextView.setTitleOptional(hint);
    }

    @Override // MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The callback's result is returned to the menu as whether the item was handled.
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override // MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // onPrepareActionMode runs again before the overflow opens, so the menu is prepared before
        // it is shown.
        invalidate();
        this.contextView.showOverflowMenu();
    }
}
