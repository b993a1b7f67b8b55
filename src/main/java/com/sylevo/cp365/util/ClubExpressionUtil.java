/*
 * Loads emoticon definitions once from a raw XML resource and resolves each definition's name to
 * the text of a string resource, its real name. buildSpannable finds regex matches in a string and
 * covers each one with an image span whose drawable has the same name as the matched text, looked
 * up by reflection. replaceExpressions swaps each real name found in a string for that entry's
 * pic_m value. getInstance creates a single shared instance lazily, and the instance methods read
 * the list that the constructor built.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.Expression;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ClubExpressionUtil
{
    /**
     * Created lazily by getInstance without synchronization, so two threads calling it first could
     * each build an instance.
     */
    private static ClubExpressionUtil instance;

    private ArrayList<Expression> expressions;

    public ClubExpressionUtil()
    {
        // The second loadExpressions call only returns the cached list, because the field is no
        // longer null after the first call.
        expressions = loadExpressions();
        Log.i("mytag", "expressionList.size = " + expressions.size());
        expressions = loadExpressions();
    }
    
    /**
     * Matches case-insensitively. Any exception, such as a match that names no drawable, is
     * logged, and the string is returned with whatever spans were already set.
     */
    public static SpannableString buildSpannable(Context context,
            String input, String pattern) {
        SpannableString spannableString = new SpannableString(input);
        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        try {
            applyExpressions(context, spannableString, p);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }
    
    private static void applyExpressions(Context context, SpannableString spannableString,
            Pattern p) throws Exception {
        Matcher m = p.matcher(spannableString);
        // Each outer pass spans at most one match, so at most length/4 matches get images; a
        // 20-character input allows 5, and input shorter than 4 characters allows none.
        int L = spannableString.length() / 4;
        for (int i = 0; i < L; i++) {
            // Continues from the previous match, and a drawable id of 0 moves on to the next match
            // within the same pass.
            while (m.find()) {
                String name = m.group();
                if (m.start() < 0)
                    continue;
                // the matched text is looked up as a drawable field name
                Class<R.drawable> res = R.drawable.class;
                // Throws NoSuchFieldException when no drawable has the matched name, which ends
                // the whole loop and leaves later matches without spans.
                Field field = res.getDeclaredField(name);
                // Reads the static int field and parses its string form to get the resource id.
                int resId = Integer.parseInt(field.get(null).toString());
                Log.i("mytag", "resId = " + resId);
                if (resId != 0) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // A sample size of 1 decodes the bitmap at full resolution.
                    opts.inSampleSize = 1;
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId, opts);
                    ImageSpan span = new ImageSpan(bmp);

                    int start = m.start();
                    // Same as m.end(), because the span covers exactly the matched text.
                    int end = start + name.length();
                    spannableString.setSpan(span, m.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
    }
    

    public static ClubExpressionUtil getInstance() {
        if (instance == null) {
            instance = new ClubExpressionUtil();
        }
        return instance;
    }

    /**
     * Runs only while the list is null. For each parsed entry whose name is not the two-character
     * placeholder "", it looks up the R.string field with that name and stores the resource text
     * as realName. A missing field is printed, and that entry keeps no realName.
     */
    private ArrayList<Expression> loadExpressions() {
        if (this.expressions == null) {
            // CaiboApp.getContext() must already return a context when the first instance is
            // created.
            InputStream is = CaiboApp.getContext().getResources().openRawResource(R.raw.expression);
            this.expressions = parseExpressions(is, "expression");
            int listLength = this.expressions.size();
            for (int i = 0; i < listLength; i++) {
                try {
                    Expression expression = this.expressions.get(i);
                    if (!expression.getName().equals("\"\"")) {
                        // The R.string instance passed to getInt is ignored, because the field is
                        // static.
                        int res = R.string.class.getField(expression.getName()).getInt(new R.string());
                        String str = CaiboApp.getContext().getResources().getString(res);
                        this.expressions.get(i).setRealName(str);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
            // The stream is closed only after parsing and name resolution, whether or not they
            // succeeded.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return this.expressions;
    }

    /**
     * Each node must contain text children named type, pic_m, pic_b, name and number. A missing
     * child throws NullPointerException, and a non-numeric type throws NumberFormatException;
     * neither is caught here. I/O, SAX and parser-setup errors are swallowed, so a document that
     * fails to parse yields an empty list.
     */
    private static ArrayList<Expression> parseExpressions(InputStream is, String nodeName) {
        ArrayList<Expression> list = new ArrayList<Expression>();
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(is);
            Element rootNode = document.getDocumentElement();
            NodeList expressionNodeList = rootNode.getElementsByTagName(nodeName);
            for (int i = 0; i < expressionNodeList.getLength(); i++) {
                Expression expression = new Expression();
                Element expressionNode = (Element) expressionNodeList.item(i);
                expression.setType(Integer.parseInt(((Element) expressionNode.getElementsByTagName("type").item(0))
                        .getFirstChild().getNodeValue()));
                expression.setPic_m(((Element) expressionNode.getElementsByTagName("pic_m").item(0))
                        .getFirstChild().getNodeValue());
                expression.setPic_b(((Element) expressionNode.getElementsByTagName("pic_b").item(0))
                        .getFirstChild().getNodeValue());
                expression.setName(((Element) expressionNode.getElementsByTagName("name").item(0)).getFirstChild()
                        .getNodeValue());
                expression.setNumber(((Element) expressionNode.getElementsByTagName("number").item(0)).getFirstChild()
                        .getNodeValue());
                list.add(expression);
            }
        } catch (IOException e) {
        } catch (SAXException e) {
        } catch (ParserConfigurationException e) {
        }
        return list;
    }

    /**
     * Relies on the list built by the constructor, so it must be called on the instance returned
     * by getInstance.
     */
    public final String replaceExpressions(String content) {
        int expressionLength = this.expressions.size();
        for (int i = 0; i < expressionLength; i++) {
            // Skips entries with no real name, including those whose string lookup failed.
            if (!TextUtils.isEmpty(expressions.get(i).getRealName()) && content.contains(this.expressions.get(i).getRealName()))
                content = content.replaceAll("\\" + this.expressions.get(i).getRealName(), this.expressions.get(i).getPic_m());
            else
                continue;
        }
        return content;
    }
    
    
}
