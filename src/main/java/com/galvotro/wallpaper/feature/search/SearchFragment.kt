package com.galvotro.wallpaper.feature.search

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.GridSpacingItemDecoration
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.ViewModelFactory
import com.galvotro.wallpaper.lib.glide.ImagePreloaderModelProvider
import com.galvotro.wallpaper.lib.ktx.isAddedWork
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.domian.Image
import com.lorvivia.paginate.Paginate
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search.*

/**
 * Контроллер отображения поиска.
 */
class SearchFragment : BaseFragment(), SearchViewModel.DataListener, LCEStateListener {
    @Inject lateinit var viewModel: SearchViewModel
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var preloadModelProvider: ImagePreloaderModelProvider
    private lateinit var glidePreloader: RecyclerViewPreloader<Image>

    // Запрос
    private var searchQuery = ""

    private var feedAdapter: FeedAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument falls back to an empty query, which means free input mode.
            searchQuery = it.getString(ARG_SEARCH, "")
        }
        // The observer is added in onCreate, so the view model receives lifecycle events across
        // view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Инициализируем компонент
        viewModel.init(this, this)

        // Повтор загрузки при ошибке
        error_view.setErrorRetryButtonClick { viewModel.errorRetry() }

        // Кнопка обновления списка
        setupSwipeRefresh()

        // Создаём список
        setupFeedAdapter()
        content_list.addItemDecoration(
            GridSpacingItemDecoration()
        )

        // Создаём загрузку данных изображений превью
        setupPreloader()

        // Кнопка возврата
        toolbar_button_back.setOnClickListener(::onBackClick)

        // Список подсказок
        recycler_tips.adapter = viewModel.getTipsAdapter()

        // Если строка не пуста, то необходимо отключить возможность ввода в строку поиска
        if (searchQuery.isNotEmpty()) {
            // A query passed in as an argument fixes the search text: TYPE_NULL and no touch focus
            // stop the user from editing it.
            edit_search.apply {
                inputType = InputType.TYPE_NULL
                isFocusableInTouchMode = false
                clearFocus()
            }
        }

        // Обработка ввода в строку поиска
        setupSearchInput()

        // Очистка введённой строки
        toolbar_button_clear.setOnClickListener(::onClearClick)
        // Выполняем переданный запрос
        if (searchQuery.isNotEmpty()) viewModel.onQuery(searchQuery, true)

        // Нажатие клавиши возврат назад.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) { viewModel.backClick() }

        // Завершение синхронизации с аккаунтом
        (activity as? MainActivity)?.accountDataSynced?.observe(viewLifecycleOwner, ::notifyAdapterChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onPause() {
        // Скрываем клавиатуру
        (activity as? BaseActivity)?.hideSoftKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.resume()
        // Восстанавливаем позицию списка
        content_list.post { scrollToSavedPosition() }

        // Если запрос пуст, показываем клавиатуру для ввода
        if (viewModel.lastQuery.isEmpty()) {
            // Focus and keyboard wait for a layout pass, because requesting them before the field
            // is laid out may not open the keyboard.
            edit_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Выставляем фокус на текстовой строке и отображаем клавиатуру для ввода
                    if (isAdded) {
                        edit_search.requestFocus()
                        (activity as? BaseActivity)?.showKeyboard()
                        // The listener removes itself only once the fragment is added, so it keeps
                        // firing on each layout until focus succeeds.
                        edit_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        clearFeedAdapter()
        super.onDestroyView()
    }

    /**
     * Отображение подсказок
     */
    override fun onTips(show: Boolean) {
        if (isAdded && isVisible) {
            // Спрятать клавиатуру ввода
            (activity as? BaseActivity)?.hideSoftKeyboard()
            recycler_tips.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Смена состояния списка
     *
     * Состояния:
     * - `LOAD` - загрузка
     * - `CONTENT` - содержимое
     * - `EMPTY` - пусто, данные отсутствуют
     * - `ERROR` - ошибка во время обработки данных.
     */
    override fun onLCEState(state: Int) {
        // Отображаемое содержимое
        if (isAdded && isVisible) {
            // 1. Обновление списка
            content_refresh.isRefreshing = false
            // 2. Показываем загрузку если список пуст и данные еще не прибыли
            progress.visibility = when {
                // The spinner shows only for LOAD with an empty feed, so a page load after
                // items exist leaves the list visible without a full-screen spinner.
                state != LCEStateListener.LOAD || viewModel.getFeedCount() > 0 -> View.GONE
                else -> View.VISIBLE
            }
            // 3. Показываем пустой список, если ничего не найдено
            if (state == LCEStateListener.EMPTY) {
                content_empty.visibility = View.VISIBLE
                content_empty.text = String.format(
                    resources.getString(R.string.search_not_found),
                    viewModel.lastQuery,
                )
            } else {
                // Скрываем
                content_empty.visibility = View.GONE
                // Режим ошибка и содержимое
                error_view.setErrorMessageText(viewModel.errorMessage)
            }
            // 4. Показываем ошибку если список пуст и данные не прибыли
            error_view.visibility = when {
                // The full error view shows only when ERROR hits an empty feed; with items
                // already listed, the error goes to the paginate footer instead.
                state != LCEStateListener.ERROR || viewModel.getFeedCount() > 0 -> View.GONE
                else -> View.VISIBLE
            }
            // 5. Ошибка подгрузки при уже существующем списке
            noPaginate?.setState(
                Paginate.PaginateState.Error(
                    show = (state == LCEStateListener.ERROR && viewModel.getFeedCount() > 0),
                    message = resources.getString(viewModel.errorMessage)
                ),
            )
            // 6. Показываем список, если есть содержимое или элементы
            content_list.visibility = when {
                // The list stays visible in every state once it holds items, so a later empty or
                // error result does not hide what is already on screen.
                state == LCEStateListener.CONTENT || viewModel.getFeedCount() > 0 -> View.VISIBLE
                else -> View.GONE
            }
            // 7. Подключаем адаптер при необходимости и скрываем клавиатуру ввода
            if (state == LCEStateListener.CONTENT) {
                // The adapter is reattached here because clearFeedAdapter in onDestroyView leaves
                // content_list without one.
                if (content_list.adapter == null) setupFeedAdapter()
                (activity as? BaseActivity)?.hideSoftKeyboard()
            }
        }
    }

    private fun setupFeedAdapter() {
        feedAdapter = viewModel.getFeedAdapter()
        feedAdapter?.let {
            content_list.adapter = it
            content_list.layoutManager = getLayoutManager(content_list.adapter)
            createPaginate(content_list, { viewModel.load(true) }, viewModel::errorRetry, viewModel::isNoMoreItems)
        }
    }

    /**
     * Предзагрузка превью изображений через Glide.
     */
    private fun setupPreloader() {
        // Создание
        preloadModelProvider = ImagePreloaderModelProvider(this)
        // The preloader model is updated from the view model so it always works on the current
        // feed items.
        viewModel.onFeedItems = { items: List<Image> ->
            preloadModelProvider.updateItems(items)
        }
        val sizeProvider = FixedPreloadSizeProvider<Image>(
            DynamicParams.previewSize.width, DynamicParams.previewSize.height
        )
        // Three rows ahead of the scroll position are preloaded at the fixed preview size, which
        // should match the size the feed requests.
        glidePreloader = RecyclerViewPreloader(this, preloadModelProvider, sizeProvider, 3)
        content_list.addOnScrollListener(glidePreloader)
    }

    private fun setupSwipeRefresh() {
        content_refresh.setColorSchemeResources(R.color.main_white)
        content_refresh.setProgressBackgroundColorSchemeResource(R.color.main_yellow)
        content_refresh.setOnRefreshListener(::refreshFeed)
    }

    private fun onBackClick(v: View) {
        viewModel.backClick()
    }

    /**
     * Обработка событий введённых строкой ввода запроса
     */
    private fun setupSearchInput() {
        edit_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Кнопка очистки видна только при введённом тексте и без переданного запроса
                toolbar_button_clear.visibility = when {
                    // The clear button stays hidden for a fixed argument query even when text is
                    // present, matching the locked input field.
                    s.isEmpty() || searchQuery.isNotEmpty() -> View.GONE
                    else -> View.VISIBLE
                }
                viewModel.onTextChanged(s)
            }
            override fun afterTextChanged(s: Editable) {}
        })
        edit_search.setOnEditorActionListener(::onEditorActionSearch)
    }

    /**
     * Передаёт смену видимости во ViewModel.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This is skipped before the fragment is added, since the view model has not been set up
        // through init yet.
        if (isAdded) viewModel.visibilityChanged(isVisibleToUser)
    }

    /**
     * Действие клавиатуры в строке поиска
     */
    private fun onEditorActionSearch(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            // Нажатие на кнопку поиска
            EditorInfo.IME_ACTION_SEARCH -> {
                viewModel.clickFind(v.text.toString())
                // Отправить запрос
                viewModel.onQuery(v.text.toString(), true)
                // Закрыть клавиатуру
                (activity as? BaseActivity)?.hideSoftKeyboard()
            }
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the search is sent.
        return false
    }

    /**
     * Сбрасываем адаптер списка.
     */
    private fun clearFeedAdapter() {
        // Adapter and layout manager are dropped with the view so the list does not hold on to a
        // destroyed view hierarchy.
        feedAdapter = null
        content_list.layoutManager = null
        content_list.adapter = null
    }

    /**
     * Установить параметр запроса
     */
    override fun showQuery(query: String) {
        if (isAdded && isVisible) {
            edit_search.setText(query)
            edit_search.setSelection(query.length)
        }
    }

    /**
     * Очищаем строку поиска.
     */
    private fun onClearClick(v: View) {
        edit_search.requestFocus()
        edit_search.setText(null)
        (activity as? BaseActivity)?.showKeyboard()
    }

    /**
     * Обновляем список после синхронизации аккаунта
     */
    private fun notifyAdapterChanged(@Suppress("UNUSED_PARAMETER") ignore: Unit) {
        // This is a full rebind, because account sync can change the state of any item.
        feedAdapter?.notifyDataSetChanged()
    }

    /**
     * Обновляем текущий список
     */
    private fun refreshFeed() {
        viewModel.refresh(true)
    }

    private fun scrollToSavedPosition() = isAddedWork {
        content_list.scrollToPosition(viewModel.getPagePosition())
    }

    companion object {
        private const val ARG_SEARCH = "com.galvotro.wallpaper.ui.arg_search"

        /**
         * Use this factory method to create a new instance of this fragment using the provided parameters.
         *
         * @return A new instance of the fragment of [SearchFragment].
         */
        fun getInstance(searchString: String): SearchFragment = SearchFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SEARCH, searchString)
            }
        }
    }
}
