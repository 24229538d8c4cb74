/*
 * Serves one fragment per question to a ViewPager through FragmentStatePagerAdapter, which keeps
 * page state and calls getItem when a page must be made. A null list gives zero pages, and each
 * page's fragment comes from the subclass's createFragment for the question at that position.
 */
package org.yy.electrician.exam.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.yy.electrician.exam.bean.Question;

public abstract class MFragmentAdapter extends FragmentStatePagerAdapter {

    public List<Question> questions;

    public MFragmentAdapter(@NonNull FragmentManager fm, List<Question> questions) {
        super(fm);
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return null == questions ? 0 : questions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(questions.get(position));
    }

    public abstract Fragment createFragment(Question question);
}
