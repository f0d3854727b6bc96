package mobile.xinhuamm.presenter.news;

import mobile.xinhuamm.presenter.BasePresenter;

/**
 * The home page's kind of news list presenter; the templates only tell it apart from
 * NewsListPresenter, and no screen here creates one.
 */
public abstract class HomePagePresenter extends BasePresenter implements NewsListWrapper.Presenter {
}
