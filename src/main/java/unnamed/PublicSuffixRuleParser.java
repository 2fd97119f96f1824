/*
 * Decodes a nested rule encoding into a map from domain to PublicSuffixType. parseRules joins the
 * input pieces and calls parseRule from each top-level offset. parseRule reads one label up to a
 * control character and pushes it reversed onto a stack. It adds the joined stack as a key when
 * the character calls for one, then parses child labels until a closing mark, and returns how many
 * characters it consumed.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.Deque;

public abstract class PublicSuffixRuleParser {
    private static final Joiner DIRECT_JOINER = Joiner.on("");

    public static int parseRule(Deque list, String str, int i, ImmutableMap.Builder builder) {
        char c;
        int length = str.length();
        int i2 = i;
        while (true) {
            if (i2 >= length) {
                c = 0;
                break;
            }
            c = str.charAt(i2);
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
            i2++;
        }
        // Example: "moc:.elpmaxe??" pushes "com", puts it, then as a child pushes "example." and
        // puts "example.com"; each entry gets the type coded by its terminator.
        list.push(new StringBuilder(str.subSequence(i, i2)).reverse());
        // & ends a label without making an entry, end of input (c = 0) makes none either, and an
        // empty joined key is skipped.
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            String join = DIRECT_JOINER.join(list);
            if (join.length() > 0) {
                builder.put(join, PublicSuffixType.fromCode(c));
            }
        }
        int i3 = i2 + 1;
        // ? and , close the node at once; &, ! and : go on to read children.
        if (c != '?' && c != ',') {
            while (i3 < length) {
                i3 += parseRule(list, str, i3, builder);
                // After each child, a ? or , at the new offset also closes this node and is
                // consumed.
                if (str.charAt(i3) == '?' || str.charAt(i3) == ',') {
                    i3++;
                    break;
                }
            }
        }
        list.pop();
        return i3 - i;
    }

    public static ImmutableMap parseRules(CharSequence... charSequenceArr) {
        String join = DIRECT_JOINER.join(charSequenceArr);
        ImmutableMap.Builder builder = ImmutableMap.builder();
        int length = join.length();
        int i = 0;
        while (i < length) {
            // Each top-level rule starts with an empty stack.
            i += parseRule(Queues.newArrayDeque(), join, i, builder);
        }
        return builder.buildOrThrow();
    }
}
