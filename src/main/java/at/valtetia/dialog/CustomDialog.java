/*
 * Builds a themed dialog from a fixed layout and offers setters that fill its title, icon,
 * message, content area and two buttons. The constructor sets the layout and caches each child
 * view once, and the setters then only change the text, listeners and visibility of those cached
 * views. Content is swapped by inflateContent, which empties the content container first, so each
 * call replaces what an earlier one added. The button setters wrap the caller's DialogInterface
 * listener in a view click adapter bound to this dialog.
 */
package at.valtetia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {
	
    protected Context context;
    private ImageView iconView;
    private TextView titleText;
    private ViewGroup contentContainer;
    private View headerView;
    private View bodyView;
    private View panelView;
    private View buttonPanelView;
    private Button primaryButton;
    private Button secondaryButton;
    private Button thirdButton;
    private View secondaryButtonDivider;
    private View buttonSpacer;
    private LinearLayout buttonBar;
    protected LayoutInflater inflater;

    public CustomDialog(Context context) {
        this(context, ThemeIds.dialogTheme);
    }

    /**
     * setContentView must run before the lookups, since findViewById searches that layout. An id
     * missing from it leaves the field null, and only the icon and setMessage paths check for
     * null.
     */
    private CustomDialog(Context context, int theme) {
    	
        super(context, theme);
        this.context = context;
        setContentView(LayoutIds.mainLayout);
        this.inflater = LayoutInflater.from(this.context);
        this.headerView = findViewById(ViewIds.header);
        contentContainer = (ViewGroup) findViewById(ViewIds.content);
        bodyView = findViewById(ViewIds.body);
        iconView = (ImageView) findViewById(ViewIds.icon);
        // The icon stays hidden until setIconResource.
        if(iconView != null)
            iconView.setVisibility(View.GONE);
        titleText = (TextView) findViewById(ViewIds.title);
        panelView = findViewById(ViewIds.panel);
        buttonPanelView = findViewById(ViewIds.buttonPanel);
        primaryButton = (Button) findViewById(ViewIds.primaryButton);
        secondaryButton = (Button) findViewById(ViewIds.secondaryButton);
        thirdButton = (Button) findViewById(ViewIds.thirdButton);
        secondaryButtonDivider = findViewById(ViewIds.secondaryButtonDivider);
        buttonSpacer = findViewById(ViewIds.buttonSpacer);
        buttonBar = (LinearLayout) findViewById(ViewIds.buttonBar);
    }

    /**
     * Returns null when the inflater or container is missing. Otherwise it clears the earlier
     * content, and inflate with a non-null root attaches the layout and returns the container
     * itself rather than the inflated child, so callers search the result with findViewById.
     */
    protected final View inflateContent(int layoutResourceId) {
        if(inflater == null || contentContainer == null)
            return null;
        contentContainer.removeAllViews();
        return inflater.inflate(layoutResourceId, contentContainer);
    }

    /**
     * Reuses any message view already present anywhere in the window. Only when there is none does
     * it inflate titleLayout into the content area, and that replaces whatever content was there.
     */
    public final void setMessage(String message) {
        View view = getWindow().getDecorView().findViewById(ViewIds.message);
        if(view == null)
            view = inflateContent(LayoutIds.titleLayout);
        TextView textview = (TextView) view.findViewById(ViewIds.message);
        // A null message clears and hides the text.
        if(textview != null)
            if(message != null) {
                textview.setText(message);
                textview.setVisibility(View.VISIBLE);
            } else {
                textview.setText("");
                textview.setVisibility(View.GONE);
            }
    }

    /**
     * Shows the button, its bar and the button panel together, because a hidden parent would keep
     * the button hidden. Calling it again replaces the text and the listener.
     */
    public final void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        primaryButton.setText(text);
        primaryButton.setOnClickListener(new ButtonClickListener(this, listener));
        primaryButton.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        buttonPanelView.setVisibility(View.VISIBLE);
    }

    public final void setIconResource(int id) {
        iconView.setImageResource(id);
        iconView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Works like setPositiveButton but for the secondary button: it also shows the divider and
     * uses the alternate adapter.
     */
    public final void setSecondaryButton(String text, DialogInterface.OnClickListener listener) {
        secondaryButton.setText(text);
        secondaryButton.setOnClickListener(new AltButtonClickListener(this, listener));
        secondaryButtonDivider.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        buttonPanelView.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Writes to the layout's own title view and skips Dialog's implementation, so the window title
     * is left untouched.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    
    @Override
    public void show() {
        super.show();
    }
}
