/*
 * Holds the pagination block of a paged response: next page, total pages, current page, total item
 * count and the first and last items on the page, with plain getters and setters. Unlike the other
 * model classes shown, it is not Parcelable. The tag constants name the JSON keys, and
 * ITEMS_PER_PAGE and ITEMS_PER_PAGE_TABLET give page sizes of 10 and 20.
 */
package ae.dratazo.adtv.objects;

public class Page {

    //Tags
    public static final String TAG_JSON_PAGINATION = "pagination";
    public static final String TAG_JSON_NEXT_PAGE = "next_page";
    public static final String TAG_JSON_TOTAL_PAGES = "total_pages";
    public static final String TAG_JSON_RESULT_PAGE = "result_page";
    public static final String TAG_JSON_TOTAL_ITEMS = "total_count";
    public static final String TAG_JSON_FIRST_ITEM = "begin";
    public static final String TAG_JSON_LAST_ITEM = "end";

    //Params
    public static final int NO_MORE_PAGES = -1;
    public static final int ITEMS_PER_PAGE = 10;
    public static final int ITEMS_PER_PAGE_TABLET = 20;

    /**
     * All counters start at 0, both from the initialisers and in the no-argument constructor; the
     * six-argument constructor takes them in the order they are declared.
     */
    private int nextPage = 0;
    private int totalPages = 0;
    private int currentPage = 0;
    private int totalItems = 0;
    private int firstItemInPage = 0;
    private int lastItemInPage = 0;

    /**
     * Constructor without params
     */
    public Page(){
        this.nextPage = 0;
        this.totalPages = 0;
        this.currentPage = 0;
        this.totalItems = 0;
        this.firstItemInPage = 0;
        this.lastItemInPage = 0;
    }

    /**
     * Constructor with params
     * @param nextPage
     * @param totalPages
     * @param currentPage
     * @param totalItems
     * @param firstItemInPage
     * @param lastItemInPage
     */
    public Page(int nextPage, int totalPages, int currentPage, int totalItems, int firstItemInPage, int lastItemInPage) {
        this.nextPage = nextPage;
        this.totalPages = totalPages;
        this.currentPage = currentPage;
        this.totalItems = totalItems;
        this.firstItemInPage = firstItemInPage;
        this.lastItemInPage = lastItemInPage;
    }

    /**
     * Getters and Setters
     */
    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getFirstItemInPage() {
        return firstItemInPage;
    }

    public void setFirstItemInPage(int firstItemInPage) {
        this.firstItemInPage = firstItemInPage;
    }

    public int getLastItemInPage() {
        return lastItemInPage;
    }

    public void setLastItemInPage(int lastItemInPage) {
        this.lastItemInPage = lastItemInPage;
    }
}
