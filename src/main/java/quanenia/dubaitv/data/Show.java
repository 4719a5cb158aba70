package quanenia.dubaitv.data;

/**
 * A program as the search shows it: the backend's program record.
 */
public class Show extends Category {
}
