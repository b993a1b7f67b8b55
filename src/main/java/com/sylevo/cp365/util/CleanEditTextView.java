/*
 * Compound input field that inflates a layout with an EditText and a clear button, and adds it to
 * itself at full width. The clear button is shown while the field has text and hidden when it is
 * empty or loses focus. Every edit updates the public text and textLength fields and reports the
 * new length to the ICallBack. The integer tag passed in is stored on the EditText and sent back
 * with each report, so one callback can tell several of these fields apart.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class CleanEditTextView extends LinearLayout
{
    /**
     * Updated in afterTextChanged, so it holds the text after the latest edit, and "" before any
     * edit.
     */
    public String text = "";

    ICallBack callback;
    
    /**
     * Set by the text watcher so that the focus listener knows whether to show the clear button.
     */
    boolean hasText;
    
    LinearLayout passwordLayout;

    public EditText editText;

    private LayoutInflater inflater;

    ImageButton cleanButton;

    int tag;

    public int textLength;

    public CleanEditTextView(Context context, ICallBack callBack, int tag)
    {
        super(context);
        this.callback = callBack;
        this.tag = tag;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1,
                                                                          -2);
        // Inflating with a null root drops the layout params of the XML root, so params1 supplies
        // them in addView.
        View view = this.inflater.inflate(R.layout.clean_edittext_view, null);
        editText = ((EditText)view.findViewById(R.id.password));
        passwordLayout = (LinearLayout)view.findViewById(R.id.password_lin);
        // Stored as an Integer, which the callback gets back through editText.getTag().
        editText.setTag(Integer.valueOf(tag));
        cleanButton = ((ImageButton)view.findViewById(R.id.password_clean));

        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View focusedView,
                                      boolean hasFocus)
            { 
                        // Gaining focus shows the button only if the field already has text, and
                        // losing focus always hides it.
                        if ((hasFocus) && hasText)
                        {
                            cleanButton.setVisibility(View.VISIBLE);
                            
                        } else{
                            cleanButton.setVisibility(View.INVISIBLE);
                        }
            }
        });

        this.editText.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable editable)
            {
                // Hides the button only when the field is empty; showing it is left to
                // onTextChanged.
                if (editable.length() == 0)
                {
                    cleanButton.setVisibility(View.INVISIBLE);
                    hasText = false;
                }
                textLength = editable.length();
                text = editText.getText().toString();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k)
            {
                // Looks at the text before the edit; onTextChanged runs next and sets the final
                // button state.
                if (charSequence.length() == 0)
                {
                    cleanButton.setVisibility(View.INVISIBLE);
                    hasText = false;
                }
            }

            public void onTextChanged(CharSequence charSequence, int i, int j, int k)
            {
                // This runs for programmatic edits too, so calling setText("abc") on an unfocused
                // field still shows the button.
                if (charSequence.length() > 0)
                {
                    cleanButton.setVisibility(View.VISIBLE);
                    hasText = true;
                } else{
                    cleanButton.setVisibility(View.INVISIBLE);
                    hasText = false;
                }
                // Reports code 0, the tag, the new length and the EditText; callback must not be
                // null, because it is called on every edit.
                callback.onCallBack(0, editText.getTag(), charSequence.length(), editText);
            }
        });
        this.cleanButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                if (clickedView.equals(cleanButton))
                {
                    // Clearing goes through the text watcher, which hides the button and reports
                    // length 0 to the callback.
                    editText.setText("");
                }
            }
        });
        addView(view, params1);
    }

    /**
     * Same path as the clear button, so the callback also receives length 0.
     */
    public final void clearText()
    {
        this.editText.setText("");
    }

    public final void setHint(String hint)
    {
        this.editText.setHint(hint);
    }

    public final void requestInputFocus()
    {
        this.editText.requestFocus();
    }

    /**
     * Only masks the displayed characters; text and editText still hold the real input.
     */
    public final void setPasswordMode()
    {
        this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
