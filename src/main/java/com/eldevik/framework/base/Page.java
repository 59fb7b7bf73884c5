package com.eldevik.framework.base;

/**
 * Paging state of a list: the page to ask for next, its size, and the totals of the last answer.
 */
public class Page {
    private int currentPage = 1;
    private int perPage = 10;
    private int totalCount;
    private int countPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public boolean isFirstPage() {
        return currentPage == 1;
    }

    /**
     * The page asked for is the last one there is (or there is none).
     */
    public boolean isLastPage() {
        return currentPage >= countPage;
    }

    /**
     * Back to the first page, totals unknown.
     */
    public void reset() {
        currentPage = 1;
        totalCount = 0;
        countPage = 0;
    }

    @Override
    public String toString() {
        return "Page{currentPage=" + currentPage + ", perPage=" + perPage + ", totalCount=" + totalCount + ", countPage=" + countPage + "}";
    }
}
