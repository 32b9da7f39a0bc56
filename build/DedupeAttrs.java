import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build helper: aapt v1 refuses an attribute that two libraries define with a format (support 28 and
 * AndroidX do). Walks the given res folders in aapt's -S order and keeps the first definition of each
 * non-android attr: a later one inside a declare-styleable becomes a plain reference, a later top-level
 * one is removed. Rewrites the unpacked values files in place.
 */
public class DedupeAttrs {

    public static void main(String[] args) throws Exception {
        Set<String> defined = new HashSet<>();
        for (String res : args) {
            File[] dirs = new File(res).listFiles((dir, name) -> name.startsWith("values"));
            if (dirs == null) {
                continue;
            }
            java.util.Arrays.sort(dirs);
            for (File dir : dirs) {
                File[] files = dir.listFiles((d, name) -> name.endsWith(".xml"));
                java.util.Arrays.sort(files);
                for (File file : files) {
                    dedupe(file, defined);
                }
            }
        }
    }

    private static void dedupe(File file, Set<String> defined) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        NodeList attrs = doc.getElementsByTagName("attr");
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            list.add((Element) attrs.item(i));
        }
        boolean changed = false;
        for (Element attr : list) {
            String name = attr.getAttribute("name");
            if (name.startsWith("android:") || !isDefinition(attr)) {
                continue;
            }
            if (defined.add(name)) {
                continue;
            }
            changed = true;
            if ("declare-styleable".equals(attr.getParentNode().getNodeName())) {
                attr.removeAttribute("format");
                while (attr.getFirstChild() != null) {
                    attr.removeChild(attr.getFirstChild());
                }
            } else {
                attr.getParentNode().removeChild(attr);
            }
        }
        if (changed) {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
        }
    }

    private static boolean isDefinition(Element attr) {
        if (attr.hasAttribute("format")) {
            return true;
        }
        for (Node child = attr.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ("enum".equals(child.getNodeName()) || "flag".equals(child.getNodeName())) {
                return true;
            }
        }
        return false;
    }
}
