/*
 * A serializable tree node that keeps a name, label, text, attribute map and child list, and
 * offers searches, lookups and edits over the subtree below it. Label searches (findAll, findAt,
 * findFirst, getFirstText) run through the preorder recursion in collectMatching, while findChild,
 * hasChild and removeChild look only at this node and its direct children by name, and findUnder
 * starts the collectUnder recursion. Most list, map, iterator and string operations go through
 * java.lang.reflect: method names, array lengths and array slots come from StringDecoder output
 * and Integer.parseInt, which is why the reflection exceptions are declared throughout. The
 * attribute map stays null until setAttribute or setAttributes supplies one. The child list starts
 * empty and is handed out and replaced by reference through getChildren and setChildren, so edits
 * made outside this class show up in every traversal.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Each instance is one node, and the tree is whatever can be reached from a root through children.
 * The class does not override equals, so the ArrayList.remove in replaceChild matches a node only
 * by identity.
 */
public class CertTreeNode implements Serializable {
    /**
     * Set from the runtime class when the node is built, so an instance of a subclass records the
     * subclass name and not this one.
     */
    protected final String className = getClass()
            .getName();
    protected String label;
    /**
     * Starts as an empty list, but setChildren may replace it with null. appendChild,
     * getChildNames, hasChild, hasChildren and walk check for null. findChild, removeChild and the
     * collectors call getClass() on the list directly and would throw NullPointerException.
     */
    protected ArrayList<CertTreeNode> children = new ArrayList<>();
    /**
     * Null until setAttribute or setAttributes runs; getAttribute and attributesText both test for
     * null before using it.
     */
    protected HashMap<String,String> attributes;
    protected int count = 0;
    protected int depth;
    protected String type;
    protected String text;
    protected String name;
    protected String validFrom;
    protected int signLevel;


    /**
     * addChild creates nodes through getClass().newInstance(), which needs an accessible
     * no-argument constructor, so this constructor must stay; subclasses need one too. Name, text,
     * label and type start null.
     */
    public CertTreeNode() {
    }

    /**
     * Only name and text are set; label stays null, so label searches test this node through
     * nullToBlank applied to null.
     */
    public CertTreeNode(String name, String text) {
        this.text = text;
        this.name = name;
    }

    /**
     * Preorder depth-first walk: source is tested before its children, and the children are
     * visited recursively in list order, so out ends up with ancestors ahead of their descendants
     * and siblings left to right. The test calls a one-argument method, named by StringDecoder, on
     * source's label after nullToBlank, passing value. The Boolean result decides whether source
     * itself is handed to out. Matching goes by label, never by name. Recursion depth equals tree
     * depth.
     */
    private void collectMatching(String value, ArrayList<CertTreeNode> out, CertTreeNode source) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String sourceLabel = StringFormatUtils.nullToBlank(source.getLabel());
        Class<?> c = sourceLabel.getClass();
        String equalsName = StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023);
        // The array length here and the slot written on the next line both come from integers
        // parsed out of StringDecoder text. The parameter-type array and the argument array must
        // agree, or getMethod and invoke fail. Integer.parseInt throws the unchecked
        // NumberFormatException when the text is not a decimal integer.
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        Method m = c.getMethod(equalsName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = value;
        // The invoked method's result is cast to Boolean and unboxed for the if. Another return
        // type gives ClassCastException, and a null result gives NullPointerException.
        if ((Boolean) m.invoke(sourceLabel, os)) {
            Class<?> outClass = out.getClass();
            String addName = StringDecoder.decodeBytesKeyJ(-975713871, 1910276906, new byte[]{}, 187908251, -2128178599);
            Class<?>[] addTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            addTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
            Method add = outClass.getMethod(addName, addTypes);
            Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            // source is handed to the list's one-argument method; the Boolean it returns is
            // unboxed and then dropped, so its value never changes the control flow.
            addArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = source;
            ((Boolean) add.invoke(out, addArgs)).booleanValue();
        }
        int i;
        // The starting child index is 1 or 0 depending on whether the parsed value exceeds 1, so
        // the first child is visited only when the comparison is false.
        if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1) {
            i = 1;
        } else {
            i = 0;
        }
        while (true) {
            ArrayList<CertTreeNode> sourceChildren = source.children;
            // The count is fetched again on every pass through a no-argument method named by
            // StringDecoder, so children added to the list during the walk are visited as well.
            if (i >= ((Integer) sourceChildren.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(sourceChildren)).intValue()) {
                return;
            }
            ArrayList<CertTreeNode> currentChildren = source.children;
            // The child is fetched by index through a method taking int. invoke boxes i into its
            // argument array and unboxes it again to match int.class.
            collectMatching(value, out, (CertTreeNode) currentChildren.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153), int.class)
                    .invoke(currentChildren, i));
            i++;
        }
    }


    /**
     * Uses the same preorder walk and label test as collectMatching, but hands each matching
     * node's getText() to out instead of the node. out therefore holds strings in document order,
     * and two matches with equal text give equal entries.
     */
    private void collectTexts(String value, ArrayList<String> out, CertTreeNode source) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String sourceLabel = StringFormatUtils.nullToBlank(source.getLabel());
        Class<?> c = sourceLabel.getClass();
        String equalsName = StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        Method mn = c.getMethod(equalsName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = value;
        if ((Boolean) mn.invoke(sourceLabel, os)) {
            // getText is used, so a match with null text contributes the result of nullToBlank and
            // not a raw null.
            String text = source.getText();
            Class<?> outClass = out.getClass();
            String addName = StringDecoder.decodeBytesKeyJ(-975713871, 1910276906, new byte[]{}, 187908251, -2128178599);
            Class<?>[] addTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            addTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
            Method add = outClass.getMethod(addName, addTypes);
            Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = text;
            ((Boolean) add.invoke(out, addArgs)).booleanValue();
        }
        int i;
        if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1) {
            i = 1;
        } else {
            i = 0;
        }
        while (true) {
            ArrayList<CertTreeNode> sourceChildren = source.children;
            if (i >= ((Integer) sourceChildren.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(sourceChildren)).intValue()) {
                return;
            }
            ArrayList<CertTreeNode> currentChildren = source.children;
            collectTexts(value, out, (CertTreeNode) currentChildren.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153), int.class)
                    .invoke(currentChildren, i));
            i++;
        }
    }

    /**
     * Compares this node's nullToBlank'd name with childLabel through a StringDecoder-named
     * one-argument method. On a match with children, the child count is checked against a parsed
     * value. If they differ, the children's names are scanned: when the scan finds them agreeing,
     * each child recurses with its own name and this node adds nothing; otherwise this node is
     * added to out. If the count equals that value, the method calls itself on this node with the
     * first child's name. A non-matching node passes childLabel unchanged to each child.
     */
    private void collectUnder(ArrayList<CertTreeNode> out, String childLabel) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String ownName = StringFormatUtils.nullToBlank(this.name);
        Class<?> c = ownName.getClass();
        String equalsName = StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        Method m = c.getMethod(equalsName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = childLabel;
        if ((Boolean) m.invoke(ownName, os)) {
            if (hasChildren()) {
                if (((Integer) children.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                        .invoke(children,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])).intValue()
                        != (Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0)) {
                    // Holds the name of the first child the iterator returns; every later child is
                    // compared against it.
                    String firstLabel = null;
                    Iterator<?> iter = (Iterator<?>) children.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(1392599533, new byte[]{}, -1414863254, -560284507, 1494248933))
                            .invoke(children);
                    boolean oneLabel;
                    while (true) {
                        if ((Boolean) iter.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 302365642, 1321962881))
                                .invoke(iter)) {
                            CertTreeNode child = (CertTreeNode) iter.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyB(110535909, new byte[]{}, 340872285))
                                    .invoke(iter);
                            // The first child only records its name. continue goes back to the
                            // iterator check, so that child is never compared with itself.
                            if (firstLabel == null) {
                                firstLabel = child.getName2();
                                continue;
                            }
                            String firstLabelNN = StringFormatUtils.nullToBlank(firstLabel);
                            String marker = StringDecoder.decodeBytesKeyC(1656944454, 209513127, new byte[]{});
                            // When the StringDecoder-named String-argument method returns true for
                            // firstLabel and marker, control falls through to the line that sets
                            // oneLabel true. The scan stops there and the remaining children are
                            // never compared.
                            if (!(Boolean) firstLabelNN.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyJ(-592051663, 480539201, new byte[]{}, -734239307, 1887750822),
                                            String.class).invoke(firstLabelNN, marker)) {
                                String childName = child.getName2();
                                // The call goes through childName.getClass(), so every child after
                                // the first needs a non-null name or this throws
                                // NullPointerException. The comparison uses the raw firstLabel,
                                // not the nullToBlank copy.
                                if (!(Boolean) childName.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023),
                                                Object.class).invoke(childName, firstLabel)) {
                                    // One disagreeing name is enough: the scan ends and this node
                                    // is added to out as a whole instead of being descended into.
                                    oneLabel = false;
                                    break;
                                }
                                continue;
                            }
                        }
                        // Reached when the iterator check fails after all children agreed, or when
                        // the marker check returned true.
                        oneLabel = true;
                        break;
                    }
                    if (oneLabel) {
                        Iterator<?> lChildren = (Iterator<?>) children.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyI(1392599533, new byte[]{}, -1414863254, -560284507, 1494248933))
                                .invoke(children);
                        while ((Boolean) lChildren.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 302365642, 1321962881))
                                .invoke(lChildren)) {
                            CertTreeNode lChild = (CertTreeNode) lChildren.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyB(110535909, new byte[]{}, 340872285))
                                    .invoke(lChildren);
                            // Each child gets its own raw name as childLabel, so its top-level
                            // test compares its nullToBlank'd name with its raw name.
                            lChild.collectUnder(out, lChild.getName2());
                        }
                        return;
                    }
                    ((Boolean) out.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-975713871, 1910276906, new byte[]{}, 187908251, -2128178599),
                                    Object.class).invoke(out, this)).booleanValue();
                    return;
                }
                // Here the child count equals the parsed value. This same node is searched again
                // with the first child's name as childLabel: the next round compares this node's
                // name with that child's name, and if they differ the search moves down into the
                // children with that name.
                int first = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0;
                Class<?> childrenClass = children.getClass();
                String getName = StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153);
                Class<?>[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
                getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = int.class;
                collectUnder(out, ((CertTreeNode) childrenClass.getMethod(getName, getTypes).invoke(children, first)).getName2());
            }
        } else if (hasChildren()) {
            // The count is re-read through the StringDecoder-named method on every pass, and each
            // child receives the caller's childLabel unchanged.
            for (int i = 0; i < ((Integer) children.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{})).invoke(children)).intValue(); ++i) {
                ((CertTreeNode) children.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153), int.class)
                        .invoke(children, i)).collectUnder(out, childLabel);
            }
        }
    }


    // Adds the leaf nodes under cur to the children of flat.
    private void flattenInto(CertTreeNode flat, CertTreeNode cur) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // When hasChildren reports true, the loop below can only end in return, so such a node is
        // never appended itself. Only nodes for which hasChildren is false reach the append at the
        // end, and they arrive in list order, left to right.
        boolean curHasChildren = cur.hasChildren();
        // Sets the argument array length at the append, unless the parsed value there is not
        // positive; in that case the array has length 0 and there is no slot 0 for cur.
        int argCount = 1;
        if (curHasChildren) {
            int i;
            if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            while (true) {
                ArrayList<CertTreeNode> curChildren = cur.children;
                if (i >= ((Integer) curChildren.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                        .invoke(curChildren,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }
                ArrayList<CertTreeNode> currentChildren = cur.children;
                Class<?> c = currentChildren.getClass();
                String getName = StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153);
                Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
                cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = int.class;
                Method method = c.getMethod(getName, cs);
                Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
                os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = i;
                // Recursing before the append keeps each subtree's leaves together and in order
                // inside flat.
                flattenInto(flat, (CertTreeNode) method.invoke(currentChildren, os));
                i++;
            }
        }
        ArrayList<CertTreeNode> flatChildren = flat.children;
        Class<?> c = flatChildren.getClass();
        String addName = StringDecoder.decodeBytesKeyJ(-975713871, 1910276906, new byte[]{}, 187908251, -2128178599);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        Method method = c.getMethod(addName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) <= 0 ? 0 : argCount];
        // Slot 0 is written directly here, whereas the other argument arrays in this class get
        // their slot from a parsed comparison.
        os[0] = cur;
        ((Boolean) method.invoke(flatChildren, os)).booleanValue();
    }


    /**
     * Chains four calls of the same StringDecoder-named one-String-parameter method on a
     * StringBuilder. In order they add a prefix, the raw name, the text from attributesText() and
     * a suffix, and each call's returned builder feeds the next. A final no-argument method on the
     * last builder produces the returned String.
     */
    private String describe() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyB(-381616850, new byte[]{}, 1224443019);
        Class<?> c = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        Method method = c.getMethod(appendName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) method.invoke(builder, os);
        // The raw field is used, not getName2 or nullToBlank, so a null name goes into the builder
        // call as null.
        String ownName = this.name;
        Class<?> c1 = withPrefix.getClass();
        String appendName1 = StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909);
        Class<?>[] cs1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs1[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        Method method1 = c1.getMethod(appendName1, cs1);
        Object[] os1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os1[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = ownName;
        StringBuilder withName = (StringBuilder) method1.invoke(withPrefix, os1);
        String attrs = attributesText();
        Class<?> c2 = withName.getClass();
        String appendName2 = StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909);
        Class<?>[] cs2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs2[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        StringBuilder withAttributes = (StringBuilder) c2.getMethod(appendName2, cs2).invoke(withName, attrs);
        String suffix = StringDecoder.decodeBytesKeyG(1770395154, 1112231134, -297774826, new byte[]{88});
        StringBuilder all = (StringBuilder) withAttributes.getClass()
                .getMethod(StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909), String.class)
                .invoke(withAttributes, suffix);
        return (String) all.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(870176110, new byte[]{}, -846517694))
                .invoke(all);
    }


    /**
     * Builds the same chain as describe but leaves out the attributes text. The prefix comes from
     * different StringDecoder arguments, and the suffix is produced by the same call that describe
     * uses for its suffix.
     */
    private String describeShort() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyB(1423478355, new byte[]{}, -1831020478);
        Class<?> c = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        Method method = c.getMethod(appendName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) method.invoke(builder, os);
        String ownName = this.name;
        Class<?> c1 = withPrefix.getClass();
        String appendName1 = StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909);
        Class<?>[] cs1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs1[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        Method method1 = c1.getMethod(appendName1, cs1);
        Object[] os1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os1[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = ownName;
        StringBuilder withName = (StringBuilder) method1.invoke(withPrefix, os1);
        String suffix = StringDecoder.decodeBytesKeyG(1770395154, 1112231134, -297774826, new byte[]{88});
        Class<?> c2 = withName.getClass();
        String appendName2 = StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909);
        Class<?>[] cs2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs2[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        StringBuilder all = (StringBuilder) c2.getMethod(appendName2, cs2).invoke(withName, suffix);
        return (String) all.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(870176110, new byte[]{}, -846517694))
                .invoke(all);
    }


    /**
     * When attributes is null, or the map's no-argument StringDecoder-named check returns true,
     * the method returns the fallback at the end. Otherwise it walks the map's keys. For each key
     * it builds a new string from the previous aTS, a key prefix, the key, a separator, the value
     * looked up for that key, and a value suffix. With two keys the loop runs twice, and the
     * second pass starts from the text the first one produced.
     */
    private String attributesText() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> attributes = this.attributes;
        if (attributes != null && !(Boolean) attributes.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(476279467, 103248471, new byte[]{}, 685502152),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(attributes,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
            HashMap<String, String> attributes1 = this.attributes;
            Set<?> keys = (Set<?>) attributes1.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(30489174, new byte[]{}, -186516149),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(attributes1,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
            Iterator<?> aSI = (Iterator<?>) keys.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(1392599533, new byte[]{}, -1414863254, -560284507, 1494248933),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(keys,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
            // aTS starts from the same StringDecoder call that supplies the fallback return, so
            // both outcomes share one starting text.
            String aTS = StringDecoder.decodeBytesKeyL(1070992081, -853907544, -1979636581, -1507123613, new byte[0]);
            while ((Boolean) aSI.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 302365642, 1321962881),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(aSI,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
                // Keys are cast to String; a key of any other type in the map would fail here with
                // ClassCastException.
                String key = (String) aSI.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(110535909, new byte[]{}, 340872285),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                        .invoke(aSI,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
                HashMap<String, String> attributes2 = this.attributes;
                // The lookup uses the same StringDecoder name that the int-indexed list lookups
                // elsewhere in this class use, here with an Object parameter, and the result is
                // cast to String.
                String value = (String) attributes2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153),
                                Object.class).invoke(attributes2, key);
                // A fresh builder on every pass copies all of the text gathered so far, so work
                // grows with the square of the number of entries.
                StringBuilder builder = new StringBuilder();
                StringBuilder withPrevious = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909), String.class)
                        .invoke(builder, aTS);
                String keyPrefix = StringDecoder.decodeBytesKeyK(905136212, -81046694, 472064274, new byte[]{}, 859888100);
                StringBuilder withKeyPrefix = (StringBuilder) withPrevious.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909), String.class)
                        .invoke(withPrevious, keyPrefix);
                StringBuilder withKey = (StringBuilder) withKeyPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909), String.class)
                        .invoke(withKeyPrefix, key);
                String separator = StringDecoder.decodeBytesKeyG(-1192130572, -147890063, 1085627961, new byte[]{});
                StringBuilder withSeparator = (StringBuilder) withKey.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909), String.class)
                        .invoke(withKey, separator);
                StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909), String.class)
                        .invoke(withSeparator, value);
                String valueSuffix = StringDecoder.decodeBytesKeyH(new byte[]{}, -735792813, -1725985480, 1786589814, -994974679);
                StringBuilder all = (StringBuilder) withValue.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1708732178, -1248065979, -820892696, new byte[]{}, 1867879909), String.class)
                        .invoke(withValue, valueSuffix);
                aTS = (String) all.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(870176110, new byte[]{}, -846517694))
                        .invoke(all);
            }
            return aTS;
        }
        return StringDecoder.decodeBytesKeyL(1070992081, -853907544, -1979636581, -1507123613, new byte[0]);
    }


    /**
     * Returns the raw field, which may be null. Many comparisons in this class call getClass() on
     * this value and therefore need it to be non-null.
     */
    public String getName2() {
        return this.name;
    }


    /**
     * Scans the children in order and passes the first one whose name compares true against name
     * to a StringDecoder-named one-argument method on the list. It then returns at once, so at
     * most one child is passed and the iterator is never advanced after that call. A child with a
     * null name throws NullPointerException at cName.getClass() when the scan reaches it.
     */
    public void removeChild(String name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ArrayList<CertTreeNode> children = this.children;
        Iterator<?> chI = (Iterator<?>) children.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(1392599533, new byte[]{}, -1414863254, -560284507, 1494248933),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(children,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
        while ((Boolean) chI.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 302365642, 1321962881),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(chI,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
            CertTreeNode ch = (CertTreeNode) chI.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(110535909, new byte[]{}, 340872285),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(chI,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
            String cName = ch.getName2();
            Class<?> c = cName.getClass();
            String equalsName = StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023);
            Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
            Method method = c.getMethod(equalsName, cs);
            Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = name;
            if ((Boolean) method.invoke(cName, os)) {
                ArrayList<CertTreeNode> currentChildren = this.children;
                ((Boolean) currentChildren.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-962618648, new byte[]{}, -646972191, -1400813034, -323703947), Object.class)
                        .invoke(currentChildren, ch)).booleanValue();
                return;
            }
        }
    }


    /**
     * findChild checks this node first, so when name matches this node's own name, the result is
     * this node's text and not a child's.
     */
    public String getChildText(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        CertTreeNode child = this.findChild(name);
        if (child == null)
            return StringDecoder.decodeBytesKeyL(1070992081, -853907544, -1979636581, -1507123613, new byte[0]);
        return child.getText();
    }


    /**
     * Creates the child through getClass().newInstance(), so a node of a subclass gets children of
     * its own runtime class. The new child has name and text set, a null label and no attributes,
     * and goes to the end of children. Any exception from creating or adding it is caught, so the
     * method returns normally and nothing is appended.
     */
    public void addChild(String name, String text) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        try {
            CertTreeNode child = (CertTreeNode) getClass().newInstance();
            child.setName(name);
            child.setText(text);
            children.add(child);
        } catch (Exception e) {
            // The catch block passes the exception to a no-argument method named by StringDecoder.
            // That reflective call can itself throw the declared exceptions, which then escape
            // addChild.
            e.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 123151812, 413187396, 1439015345, -207008503),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(e,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) <= 1 ? 0 : 1]);
        }
    }


    /**
     * Removes the node that findChild returns and then appends a new child through addChild, so
     * the replacement ends up last in children, not at the old position. When findChild returns a
     * node not held in children, such as the fresh empty node it returns when nothing matches,
     * remove changes nothing and the new child is simply added.
     */
    public void replaceChild(String name, String text) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        try {
            CertTreeNode child = findChild(name);
            if (child != null)
                children.remove(child);
            addChild(name, text);
        } catch (Exception e) {
            e.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 123151812, 413187396, 1439015345, -207008503),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(e,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) <= 1 ? 0 : 1]);
        }
    }


    /**
     * With a null map the method returns a StringDecoder value at once. Otherwise it calls a
     * one-Object-parameter method on the map with key and casts the result to String. index is the
     * argument slot used when the parsed comparison is false.
     */
    public String getAttribute(String key) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        HashMap<String, String> attributes = this.attributes;
        int index = 0;
        if (attributes == null) {
            return StringDecoder.decodeBytesKeyL(1070992081, -853907544, -1979636581, -1507123613, new byte[0]);
        }
        Class<?> c = attributes.getClass();
        String getName = StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        Method method = c.getMethod(getName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : index] = key;
        return (String) method.invoke(attributes, os);
    }


    /**
     * Looks the name up with findChild, which can return this node itself, and reads key from that
     * node's attributes through getAttribute.
     */
    public String getChildAttribute(String name, String key) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        CertTreeNode child = this.findChild(name);
        if (child == null)
            return StringDecoder.decodeBytesKeyL(1070992081, -853907544, -1979636581, -1507123613, new byte[0]);
        return child.getAttribute(key);
    }


    /**
     * Creates the map on first use, so attributes is non-null afterwards. It then calls a
     * StringDecoder-named method on the map with key and value. Both array lengths and both slots
     * come from parsed integers, and the key slot and value slot must differ or the value
     * overwrites the key in the argument array.
     */
    public void setAttribute(String key, String value) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (this.attributes == null)
            this.attributes = new HashMap<String,String>();
        HashMap<String, String> attributes = this.attributes;
        Class<?> c = attributes.getClass();
        String putName = StringDecoder.decodeBytesKeyK(-1292197628, -505266671, -1131181448, new byte[]{}, 1613844144);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(650883067, new byte[]{}, 990659302, -345532411, -606338180)) <= 3 ? 2 : 3];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0] = Object.class;
        Method method = c.getMethod(putName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(650883067, new byte[]{}, 990659302, -345532411, -606338180)) > 1 ? 2 : 1];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = key;
        os[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) <= 0 ? 0 : 1] = value;
        method.invoke(attributes, os);
    }


    /**
     * Returns a new list on each call, filled in preorder with every node, this one included,
     * whose label matches name. Despite the parameter name, node names are not compared.
     */
    public ArrayList<CertTreeNode> findAll(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ArrayList<CertTreeNode> aL = new ArrayList<CertTreeNode>();
        collectMatching(name, aL, this);
        return aL;
    }


    /**
     * Asks findAt for index 1 when the parsed value exceeds 1, otherwise for index 0.
     */
    public CertTreeNode findFirst(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return findAt(name,
                Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) <= 1 ? 0 : 1);
    }


    /**
     * Collects every label match with findAll and returns the one at index, or null when the list
     * holds no more than index entries. With three matches, index 3 gives null and index 2 gives
     * the last one. A negative index is not rejected here. An exception thrown by the reflective
     * lookup reaches the caller wrapped in InvocationTargetException.
     */
    public CertTreeNode findAt(String name, int index) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ArrayList<CertTreeNode> aL = findAll(name);
        Class<?> c = aL.getClass();
        String sizeName = StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{});
        // The argument slot used when the parsed comparison is true.
        int argIndex = 1;
        if (((Integer) c.getMethod(sizeName,
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(aL,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])).intValue() <= index)
            return null;
        Class<?> c1 = aL.getClass();
        String getName = StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = int.class;
        Method method = c1.getMethod(getName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) <= 1 ? 0 : argIndex] = index;
        return (CertTreeNode) method.invoke(aL, os);
    }


    /**
     * A StringDecoder value stands in when findFirst gives null. Otherwise the first label match's
     * text is returned through getText.
     */
    public String getFirstText(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        CertTreeNode first = findFirst(name);
        if (first == null)
            return StringDecoder.decodeBytesKeyL(1070992081, -853907544, -1979636581, -1507123613, new byte[0]);
        return first.getText();
    }


    /**
     * Each call starts a new list and runs collectUnder from this node with name as the label to
     * look for.
     */
    public ArrayList<CertTreeNode> findUnder(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ArrayList<CertTreeNode> aL = new ArrayList<CertTreeNode>();
        collectUnder(aL, name);
        return aL;
    }


    /**
     * This node is checked first, then only its direct children in list order; grandchildren are
     * never searched. The own check compares nullToBlank(name) with the raw own name. The child
     * checks call the method on the raw name argument, so a null name throws NullPointerException
     * once a child is examined. Every return path yields a node, never null.
     */
    public CertTreeNode findChild(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String nameNN = StringFormatUtils.nullToBlank(name);
        String ownName = this.name;
        Class<?> c = nameNN.getClass();
        String equalsName = StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        Method method = c.getMethod(equalsName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = ownName;
        if ((Boolean) method.invoke(nameNN, os))
            return this;
        ArrayList<CertTreeNode> children = this.children;
        Iterator<?> iter = (Iterator<?>) children.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(1392599533, new byte[]{}, -1414863254, -560284507, 1494248933),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(children,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
        while ((Boolean) iter.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 302365642, 1321962881),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(iter,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
            CertTreeNode child = (CertTreeNode) iter.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(110535909, new byte[]{}, 340872285),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(iter,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
            String cname = child.getName2();
            // Returns the first child in list order that matches, so later children with the same
            // name are never reached.
            if ((Boolean) name.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023), Object.class)
                    .invoke(name, cname))
                return child;
        }
        // When nothing matches, a new empty node is returned; calling getText on it runs
        // nullToBlank on a null text.
        return new CertTreeNode();
    }


    public String getDefaultAttribute() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Reads the attribute under one fixed key produced by StringDecoder; getAttribute handles
        // a null map.
        return getAttribute(StringDecoder.decodeBytesKeyL(1337132872, -1111029723, 950189414, -661816049, new byte[]{}));
    }


    public String getChildDefaultAttribute(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Same fixed key as getDefaultAttribute, read from the node findChild returns, which may
        // be this node.
        CertTreeNode child = findChild(name);
        if (child == null)
            return StringDecoder.decodeBytesKeyL(1070992081, -853907544, -1979636581, -1507123613, new byte[0]);
        return child.getAttribute(StringDecoder.decodeBytesKeyL(1337132872, -1111029723, 950189414, -661816049, new byte[]{}));
    }


    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    // the index of this certificate in the key store, which CertManager.signAndEncode signs with
    public int getSignLevel() {
        return signLevel;
    }

    public void setSignLevel(int signLevel) {
        this.signLevel = signLevel;
    }

    /**
     * Unlike getName2 and getLabel, which return their fields as stored, the text always goes
     * through nullToBlank.
     */
    public String getText() {
        return StringFormatUtils.nullToBlank(this.text);
    }


    /**
     * Loads a class named by StringDecoder and calls a method on it that takes one String, passing
     * the text. The invoke target is null, so that method must be static, and its result must be
     * an Integer. Failures inside it arrive as InvocationTargetException, whereas parseTextOr
     * returns a fallback instead.
     */
    public int getTextAsInt() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String txt = getText();
        Class<?> c = Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 477124561, 56679794, -1905599171, -1205304972));
        String parseName = StringDecoder.decodeBytesKeyC(1072741316, -258996016, new byte[]{});
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        Method mn = c.getMethod(parseName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) <= 1 ? 0 : 1] = txt;
        return (Integer) mn.invoke(null, os);
    }


    /**
     * Example: text "42" gives 42, while text "abc" or empty text makes Integer.parseInt throw
     * NumberFormatException and returns empty. Integer.parseInt also throws that exception for
     * null, so the fallback holds whatever nullToBlank returns.
     */
    public int parseTextOr(int empty) {
        int result = empty;
        try {
            result = Integer.parseInt(getText());
        } catch (NumberFormatException e) {
        }
        return result;
    }


    /**
     * Works like getTextAsInt but on the text getChildText returns. When the name matches nothing,
     * that is the text of an empty node from findChild.
     */
    public int getChildTextAsInt(String name) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String txt = getChildText(name);
        Class<?> c = Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 477124561, 56679794, -1905599171, -1205304972));
        String parseName = StringDecoder.decodeBytesKeyC(1072741316, -258996016, new byte[]{});
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = String.class;
        Method mn = c.getMethod(parseName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) <= 1 ? 0 : 1] = txt;
        return (Integer) mn.invoke(null, os);
    }


    /**
     * Only NumberFormatException is caught. Reflection errors from getChildText still propagate,
     * so the fallback covers unparsable text only. Example: a child text of "7" gives 7, and "x"
     * gives empty.
     */
    public int getChildIntOr(String child, int empty) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int result = empty;
        try {
            result = Integer.parseInt(getChildText(child));
        } catch (NumberFormatException e) {
        }
        return result;
    }


    /**
     * Compares each direct child's raw name with name, by index in list order, and returns true at
     * the first match. A child with a null name throws NullPointerException at cname.getClass().
     */
    public boolean hasChild(String name) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ArrayList<CertTreeNode> children = this.children;
        boolean isC = false;
        if (children != null && !(Boolean) children.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(476279467, 103248471, new byte[]{}, 685502152),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(children,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
            int i;
            if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            while (true) {
                ArrayList<CertTreeNode> currentChildren = this.children;
                if (i >= ((Integer) currentChildren.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                        .invoke(currentChildren,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])).intValue()) {
                    return false;
                }
                ArrayList<CertTreeNode> listed = this.children;
                Class<?> c = listed.getClass();
                String getName = StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153);
                Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
                cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = int.class;
                Method method = c.getMethod(getName, cs);
                Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
                os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = i;
                String cname = ((CertTreeNode) method.invoke(listed, os)).getName2();
                if ((Boolean) cname.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 418249098, 1012191394, -1358496677, -1452357023), Object.class)
                        .invoke(cname, name)) {
                    return true;
                }
                i++;
            }
        }
        // Reached when children is null or the StringDecoder-named no-argument check returns true.
        // The result is true when the parsed value exceeds 1, otherwise isC, which stays false.
        return Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? true : isC;
    }


    /**
     * Returns a new list holding each direct child's raw name, which may be null, in list order. A
     * null children list ends the loop at once and returns the list with nothing added.
     */
    public ArrayList<String> getChildNames() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ArrayList<String> cNs = new ArrayList<String>();
        int i;
        if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1) {
            i = 1;
        } else {
            i = 0;
        }
        while (true) {
            ArrayList<CertTreeNode> children = this.children;
            if (children == null || i >= ((Integer) children.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(children,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])).intValue()) {
                return cNs;
            }
            ArrayList<CertTreeNode> currentChildren = this.children;
            Class<?> c = currentChildren.getClass();
            String getName = StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153);
            Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = int.class;
            Method method = c.getMethod(getName, cs);
            Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = i;
            String cName = ((CertTreeNode) method.invoke(currentChildren, os)).getName2();
            Class<?> c1 = cNs.getClass();
            String addName = StringDecoder.decodeBytesKeyJ(-975713871, 1910276906, new byte[]{}, 187908251, -2128178599);
            Class<?>[] cs1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            cs1[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
            Method method1 = c1.getMethod(addName, cs1);
            Object[] os1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
            // Slot 0 is written directly here, while the parameter-type slot above comes from a
            // parsed comparison.
            os1[0] = cName;
            ((Boolean) method1.invoke(cNs, os1)).booleanValue();
            i++;
        }
    }


    /**
     * Recreates the list when setChildren left it null, so a node can always take children again.
     * The node is appended at the end, with no check here for null or for a node that is already
     * present.
     */
    public void appendChild(CertTreeNode node) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (this.children == null)
            this.children = new ArrayList<CertTreeNode>();
        ArrayList<CertTreeNode> children = this.children;
        Class<?> c = children.getClass();
        String addName = StringDecoder.decodeBytesKeyJ(-975713871, 1910276906, new byte[]{}, 187908251, -2128178599);
        Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = Object.class;
        Method method = c.getMethod(addName, cs);
        Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
        os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) <= 1 ? 0 : 1] = node;
        ((Boolean) method.invoke(children, os)).booleanValue();
    }


    public void setText(String data) {
        this.text = data;
    }


    public void setName(String name) {
        this.name = name;
    }


    /**
     * Returns the live list, not a copy, so callers that change it change this node.
     */
    public ArrayList<CertTreeNode> getChildren() {
        return this.children;
    }


    /**
     * Stored exactly as given, null included. Some methods here tolerate a null list and others
     * throw NullPointerException on it.
     */
    public void setChildren(ArrayList<CertTreeNode> chd) {
        this.children = chd;
    }


    public String getLabel() {
        return this.label;
    }


    public void setLabel(String lbl) {
        this.label = lbl;
    }


    /**
     * Returns the live map or null, not a copy; changes to the returned map change what
     * getAttribute and attributesText see.
     */
    public HashMap<String,String> getAttributes() {
        return this.attributes;
    }


    public void setAttributes(HashMap<String,String> att) {
        this.attributes = att;
    }


    public int getCount() {
        return this.count;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public int getDepth() {
        return this.depth;
    }


    public void setDepth(int dept) {
        this.depth = dept;
    }


    public String getType() {
        return this.type;
    }


    public void setType(String typ) {
        this.type = typ;
    }


    /**
     * Visits each descendant depth-first, fully recursing into one child before moving on to the
     * next. A node whose list is null, or for which the no-argument check returns true, ends the
     * visit below it. The count is re-read on every pass, and a null element in the list throws
     * NullPointerException.
     */
    public void walk() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ArrayList<CertTreeNode> children = this.children;
        if (children != null && !(Boolean) children.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(476279467, 103248471, new byte[]{}, 685502152),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(children,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
            int child;
            if (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1) {
                child = 1;
            } else {
                child = 0;
            }
            while (true) {
                ArrayList<CertTreeNode> currentChildren = this.children;
                if (child >= ((Integer) currentChildren.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-848656200, 1593015794, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                        .invoke(currentChildren,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }
                ArrayList<CertTreeNode> listed = this.children;
                Class<?> c = listed.getClass();
                String getName = StringDecoder.decodeBytesKeyK(676156336, 1831630072, 663713188, new byte[]{}, 951757153);
                Class<?>[] cs = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
                cs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = int.class;
                Method method = c.getMethod(getName, cs);
                Object[] os = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? 1 : 0];
                os[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0] = child;
                ((CertTreeNode) method.invoke(listed, os)).walk();
                child++;
            }
        }
    }


    /**
     * The answer is worked out without reading the list's size directly. When the list is non-null
     * and the StringDecoder-named no-argument check is false, it returns true if one parsed value
     * is positive and false otherwise. In the other cases it returns true if a second parsed value
     * exceeds 1, and has, which stays false, otherwise.
     */
    public boolean hasChildren() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ArrayList<CertTreeNode> children = this.children;
        boolean has = false;
        if (children != null && !(Boolean) children.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(476279467, 103248471, new byte[]{}, 685502152),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(children,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyB(-1445824558, new byte[]{}, 1221135497)) > 0 ? true : has;
        }
        return Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? true : has;
    }


    /**
     * Hands each of cNode's children, in order, to appendChild. cNode's own list is left as it is
     * here. A null list from cNode.getChildren() throws NullPointerException at getClass(), and
     * when cNode is this node the iterator runs over the very list being appended to.
     */
    public void addAllChildren(CertTreeNode cNode) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ArrayList<CertTreeNode> children = cNode.getChildren();
        Iterator<?> iter = (Iterator<?>) children.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(1392599533, new byte[]{}, -1414863254, -560284507, 1494248933),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(children,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]);
        while ((Boolean) iter.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 302365642, 1321962881),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                .invoke(iter,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])) {
            appendChild((CertTreeNode) iter.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(110535909, new byte[]{}, 340872285),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0])
                    .invoke(iter,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 295462604, 295437317, 1226844676, 693656670)) > 1 ? 1 : 0]));
        }
    }
}
