/**
 * Sorts an int array ascending in place; equal values keep their order, since only strictly larger
 * elements are shifted right.
 */
public class InsertionSort {
    public static void sort(int[] a) {
        for (int i = 1; i < a.length; i++) {
            int key = a[i];
            int j = i - 1;
            while (j >= 0 && a[j] > key) {
                a[j + 1] = a[j--];
            }
            a[j + 1] = key;
        }
    }
}
