package unnamed;

import java.util.Arrays;
import java.util.List;

import org.yy.electrician.subject.bean.Subject;

/**
 * The subjects of the question bank; levels start at 1 (0 means none chosen).
 */
public class SubjectData {

    public static final List<Subject> ITEMS = Arrays.asList(
            new Subject("低压电工", 1),
            new Subject("高压电工", 2),
            new Subject("电工初级", 3),
            new Subject("电工中级", 4),
            new Subject("电工高级", 5));
}
